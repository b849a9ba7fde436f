/*
 * Hands out the SafeNetworkCallInterceptor built by NetworkModule.safeCallInterceptor. The only
 * dependency is the module instance stored at construction. Each get() goes through the static
 * safeCallInterceptor, which calls the module again and throws on a null result, so nothing is
 * cached here.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uz.unical.umid.network.utils.SafeNetworkCallInterceptor;

public final class NetworkModule_SafeCallInterceptorFactory implements Factory<SafeNetworkCallInterceptor> {
  private final NetworkModule module;

  public NetworkModule_SafeCallInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SafeNetworkCallInterceptor get() {
    return safeCallInterceptor(module);
  }

  public static NetworkModule_SafeCallInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_SafeCallInterceptorFactory(module);
  }

  public static SafeNetworkCallInterceptor safeCallInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.safeCallInterceptor());
  }
}
