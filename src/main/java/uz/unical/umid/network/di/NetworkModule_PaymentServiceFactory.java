/*
 * Supplies a PaymentService by passing the Retrofit instance from its provider to
 * NetworkModule.paymentService. get() reads the provider on every call, and the static
 * paymentService method holds the actual call so it can be used without a factory object.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.unical.umid.network.services.extra.PaymentService;

public final class NetworkModule_PaymentServiceFactory implements Factory<PaymentService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_PaymentServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentService get() {
    return paymentService(module, retrofitProvider.get());
  }

  public static NetworkModule_PaymentServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_PaymentServiceFactory(module, retrofitProvider);
  }

  public static PaymentService paymentService(NetworkModule instance, Retrofit retrofit) {
    // If the module method returns null, an exception is thrown here instead of the null reaching
    // the dependent.
    return Preconditions.checkNotNullFromProvides(instance.paymentService(retrofit));
  }
}
