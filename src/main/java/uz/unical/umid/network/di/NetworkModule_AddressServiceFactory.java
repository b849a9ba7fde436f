/*
 * Supplies an AddressService by passing the Retrofit instance from its provider to
 * NetworkModule.addressService. get() reads the provider on every call, and the static
 * addressService method holds the actual call so it can be used without a factory object.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.unical.umid.network.services.extra.AddressService;

public final class NetworkModule_AddressServiceFactory implements Factory<AddressService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_AddressServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressService get() {
    return addressService(module, retrofitProvider.get());
  }

  public static NetworkModule_AddressServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_AddressServiceFactory(module, retrofitProvider);
  }

  public static AddressService addressService(NetworkModule instance, Retrofit retrofit) {
    // If the module method returns null, an exception is thrown here instead of the null reaching
    // the dependent.
    return Preconditions.checkNotNullFromProvides(instance.addressService(retrofit));
  }
}
