/*
 * Supplies a BalanceService by passing the Retrofit instance from its provider to
 * NetworkModule.balanceService. get() reads the provider on every call, and the static
 * balanceService method holds the actual call so it can be used without a factory object.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.unical.umid.network.services.extra.BalanceService;

public final class NetworkModule_BalanceServiceFactory implements Factory<BalanceService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_BalanceServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalanceService get() {
    return balanceService(module, retrofitProvider.get());
  }

  public static NetworkModule_BalanceServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_BalanceServiceFactory(module, retrofitProvider);
  }

  public static BalanceService balanceService(NetworkModule instance, Retrofit retrofit) {
    // If the module method returns null, an exception is thrown here instead of the null reaching
    // the dependent.
    return Preconditions.checkNotNullFromProvides(instance.balanceService(retrofit));
  }
}
