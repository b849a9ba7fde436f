/*
 * Produces the SettingServices API through NetworkModule.settingsService, which creates that
 * interface from the Retrofit instance. Each get() first pulls Retrofit from its provider and then
 * calls the static settingsService, where a null result from the module throws. Callers holding a
 * module and a Retrofit can use the static method directly.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.unical.umid.network.services.extra.SettingServices;

public final class NetworkModule_SettingsServiceFactory implements Factory<SettingServices> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_SettingsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingServices get() {
    return settingsService(module, retrofitProvider.get());
  }

  public static NetworkModule_SettingsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_SettingsServiceFactory(module, retrofitProvider);
  }

  public static SettingServices settingsService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.settingsService(retrofit));
  }
}
