/*
 * Supplies an AuthService by handing the Retrofit from retrofitProvider to
 * NetworkModule.authService. Each get() call asks the provider again and makes a new module call,
 * with the static authService method doing the work.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.unical.umid.network.services.entrance.AuthService;

public final class NetworkModule_AuthServiceFactory implements Factory<AuthService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_AuthServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return authService(module, retrofitProvider.get());
  }

  public static NetworkModule_AuthServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_AuthServiceFactory(module, retrofitProvider);
  }

  public static AuthService authService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method is turned into an exception here rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.authService(retrofit));
  }
}
