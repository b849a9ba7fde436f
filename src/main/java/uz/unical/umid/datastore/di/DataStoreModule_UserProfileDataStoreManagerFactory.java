/*
 * Supplies a UserProfileDataStoreManager to Dagger by calling the module's
 * userProfileDataStoreManager with the Application taken from the provider. get reads the
 * Application on every call and routes it through the static method. That method fails through
 * Preconditions.checkNotNullFromProvides if the module returns null, while create just pairs the
 * module with the provider.
 */
package uz.unical.umid.datastore.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.unical.umid.datastore.data.UserProfileDataStoreManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataStoreModule_UserProfileDataStoreManagerFactory implements Factory<UserProfileDataStoreManager> {
  private final DataStoreModule module;

  private final Provider<Application> applicationProvider;

  public DataStoreModule_UserProfileDataStoreManagerFactory(DataStoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserProfileDataStoreManager get() {
    // The module method is called again on each get; this factory stores no built manager.
    return userProfileDataStoreManager(module, applicationProvider.get());
  }

  public static DataStoreModule_UserProfileDataStoreManagerFactory create(DataStoreModule module,
      Provider<Application> applicationProvider) {
    return new DataStoreModule_UserProfileDataStoreManagerFactory(module, applicationProvider);
  }

  public static UserProfileDataStoreManager userProfileDataStoreManager(DataStoreModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.userProfileDataStoreManager(application));
  }
}
