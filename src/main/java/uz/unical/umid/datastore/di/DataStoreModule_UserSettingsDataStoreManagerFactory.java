/*
 * Supplies a UserSettingsDataStoreManager to Dagger by calling the module's
 * userSettingsDataStoreManager with the Application taken from the provider. get reads the
 * Application on every call and passes it to the static method. That method rejects a null from
 * the module through Preconditions.checkNotNullFromProvides, while create only stores the module
 * and the provider for later get calls.
 */
package uz.unical.umid.datastore.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.unical.umid.datastore.data.UserSettingsDataStoreManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataStoreModule_UserSettingsDataStoreManagerFactory implements Factory<UserSettingsDataStoreManager> {
  private final DataStoreModule module;

  private final Provider<Application> applicationProvider;

  public DataStoreModule_UserSettingsDataStoreManagerFactory(DataStoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserSettingsDataStoreManager get() {
    // Each call to get invokes the module method again; no manager instance is held here.
    return userSettingsDataStoreManager(module, applicationProvider.get());
  }

  public static DataStoreModule_UserSettingsDataStoreManagerFactory create(DataStoreModule module,
      Provider<Application> applicationProvider) {
    return new DataStoreModule_UserSettingsDataStoreManagerFactory(module, applicationProvider);
  }

  public static UserSettingsDataStoreManager userSettingsDataStoreManager(DataStoreModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.userSettingsDataStoreManager(application));
  }
}
