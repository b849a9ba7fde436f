/*
 * Supplies the okhttp3.Interceptor returned by NetworkModule.provideTaxiInterceptor(), which needs
 * no other dependency. Both OkHttpClient factories ask for this same type as their taxi
 * interceptor.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideTaxiInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideTaxiInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideTaxiInterceptor(module);
  }

  public static NetworkModule_ProvideTaxiInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideTaxiInterceptorFactory(module);
  }

  public static Interceptor provideTaxiInterceptor(NetworkModule instance) {
    // A null interceptor from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideTaxiInterceptor());
  }
}
