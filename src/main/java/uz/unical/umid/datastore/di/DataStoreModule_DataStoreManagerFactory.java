/*
 * Supplies a DataStoreManager to Dagger by calling the module's dataStoreManager method with the
 * Application taken from the provider. get reads the Application from its provider on every call
 * and passes it to the static dataStoreManager. That static method rejects a null result through
 * Preconditions.checkNotNullFromProvides, while create only wraps the module and the provider.
 */
package uz.unical.umid.datastore.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.unical.umid.datastore.data.DataStoreManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataStoreModule_DataStoreManagerFactory implements Factory<DataStoreManager> {
  private final DataStoreModule module;

  private final Provider<Application> applicationProvider;

  public DataStoreModule_DataStoreManagerFactory(DataStoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataStoreManager get() {
    // The module method is called again on each get, because this class keeps no instance between
    // calls.
    return dataStoreManager(module, applicationProvider.get());
  }

  public static DataStoreModule_DataStoreManagerFactory create(DataStoreModule module,
      Provider<Application> applicationProvider) {
    return new DataStoreModule_DataStoreManagerFactory(module, applicationProvider);
  }

  public static DataStoreManager dataStoreManager(DataStoreModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.dataStoreManager(application));
  }
}
