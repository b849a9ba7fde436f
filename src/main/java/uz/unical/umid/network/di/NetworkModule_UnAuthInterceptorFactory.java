/*
 * Returns the UnauthorizedInterceptor from NetworkModule.unAuthInterceptor and needs only the
 * stored module. Every get() calls the module again through the static unAuthInterceptor, which
 * throws when the module yields null, so this factory keeps no instance of its own.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uz.unical.umid.network.utils.UnauthorizedInterceptor;

public final class NetworkModule_UnAuthInterceptorFactory implements Factory<UnauthorizedInterceptor> {
  private final NetworkModule module;

  public NetworkModule_UnAuthInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public UnauthorizedInterceptor get() {
    return unAuthInterceptor(module);
  }

  public static NetworkModule_UnAuthInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_UnAuthInterceptorFactory(module);
  }

  public static UnauthorizedInterceptor unAuthInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.unAuthInterceptor());
  }
}
