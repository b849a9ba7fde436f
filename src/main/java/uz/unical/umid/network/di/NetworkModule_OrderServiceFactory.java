/*
 * Supplies an OrderService by handing the Retrofit from retrofitProvider to
 * NetworkModule.orderService. Each get() call asks the provider again and makes a new module call,
 * with the static orderService method doing the work.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.unical.umid.network.services.main.OrderService;

public final class NetworkModule_OrderServiceFactory implements Factory<OrderService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_OrderServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    return orderService(module, retrofitProvider.get());
  }

  public static NetworkModule_OrderServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_OrderServiceFactory(module, retrofitProvider);
  }

  public static OrderService orderService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method is turned into an exception here rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.orderService(retrofit));
  }
}
