/*
 * Builds the main OkHttpClient by handing four interceptors to NetworkModule.provideOkhttp: a
 * plain okhttp3 Interceptor from the taxi provider, a ChuckerInterceptor, an
 * UnauthorizedInterceptor and a SafeNetworkCallInterceptor. Each get() reads all four providers
 * and makes a fresh module call, so any sharing of the client depends on how this binding is
 * scoped where it is used. A null client from the module is rejected by checkNotNullFromProvides.
 */
package uz.unical.umid.network.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import uz.unical.umid.network.utils.SafeNetworkCallInterceptor;
import uz.unical.umid.network.utils.UnauthorizedInterceptor;

public final class NetworkModule_ProvideOkhttpFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * This field is typed only as okhttp3.Interceptor, the same type
   * NetworkModule_ProvideTaxiInterceptorFactory supplies.
   */
  private final Provider<Interceptor> taxiInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<UnauthorizedInterceptor> unAuthInterceptorProvider;

  private final Provider<SafeNetworkCallInterceptor> safeNetworkCallInterceptorProvider;

  public NetworkModule_ProvideOkhttpFactory(NetworkModule module,
      Provider<Interceptor> taxiInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<UnauthorizedInterceptor> unAuthInterceptorProvider,
      Provider<SafeNetworkCallInterceptor> safeNetworkCallInterceptorProvider) {
    this.module = module;
    this.taxiInterceptorProvider = taxiInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.unAuthInterceptorProvider = unAuthInterceptorProvider;
    this.safeNetworkCallInterceptorProvider = safeNetworkCallInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are read in parameter order and their values passed to the module in that same
    // order. The order in which OkHttp runs the interceptors is decided inside provideOkhttp, not
    // here.
    return provideOkhttp(module, taxiInterceptorProvider.get(), chuckerInterceptorProvider.get(), unAuthInterceptorProvider.get(), safeNetworkCallInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkhttpFactory create(NetworkModule module,
      Provider<Interceptor> taxiInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<UnauthorizedInterceptor> unAuthInterceptorProvider,
      Provider<SafeNetworkCallInterceptor> safeNetworkCallInterceptorProvider) {
    return new NetworkModule_ProvideOkhttpFactory(module, taxiInterceptorProvider, chuckerInterceptorProvider, unAuthInterceptorProvider, safeNetworkCallInterceptorProvider);
  }

  public static OkHttpClient provideOkhttp(NetworkModule instance, Interceptor taxiInterceptor,
      ChuckerInterceptor chuckerInterceptor, UnauthorizedInterceptor unAuthInterceptor,
      SafeNetworkCallInterceptor safeNetworkCallInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttp(taxiInterceptor, chuckerInterceptor, unAuthInterceptor, safeNetworkCallInterceptor));
  }
}
