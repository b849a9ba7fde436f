/*
 * Builds a second OkHttpClient through NetworkModule.provideSocketOkhttp from only the taxi
 * Interceptor and the UnauthorizedInterceptor. It leaves out the ChuckerInterceptor and
 * SafeNetworkCallInterceptor that the main client factory takes. Each get() reads both providers
 * and calls the module afresh, and a null client is rejected by checkNotNullFromProvides.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import uz.unical.umid.network.utils.UnauthorizedInterceptor;

public final class NetworkModule_ProvideSocketOkhttpFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> taxiInterceptorProvider;

  private final Provider<UnauthorizedInterceptor> unAuthInterceptorProvider;

  public NetworkModule_ProvideSocketOkhttpFactory(NetworkModule module,
      Provider<Interceptor> taxiInterceptorProvider,
      Provider<UnauthorizedInterceptor> unAuthInterceptorProvider) {
    this.module = module;
    this.taxiInterceptorProvider = taxiInterceptorProvider;
    this.unAuthInterceptorProvider = unAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are resolved before the module call, so if either provider fails, no
    // client is built.
    return provideSocketOkhttp(module, taxiInterceptorProvider.get(), unAuthInterceptorProvider.get());
  }

  public static NetworkModule_ProvideSocketOkhttpFactory create(NetworkModule module,
      Provider<Interceptor> taxiInterceptorProvider,
      Provider<UnauthorizedInterceptor> unAuthInterceptorProvider) {
    return new NetworkModule_ProvideSocketOkhttpFactory(module, taxiInterceptorProvider, unAuthInterceptorProvider);
  }

  public static OkHttpClient provideSocketOkhttp(NetworkModule instance, Interceptor taxiInterceptor,
      UnauthorizedInterceptor unAuthInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSocketOkhttp(taxiInterceptor, unAuthInterceptor));
  }
}
