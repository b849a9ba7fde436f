/*
 * Produces the UserService proxy from NetworkModule.userService, which creates it from Retrofit.
 * get() fetches Retrofit from its provider on each call and passes it to the static userService,
 * which throws if the module returns null. Both create() and the constructor just store the module
 * and provider.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.unical.umid.network.services.entrance.UserService;

public final class NetworkModule_UserServiceFactory implements Factory<UserService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_UserServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return userService(module, retrofitProvider.get());
  }

  public static NetworkModule_UserServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_UserServiceFactory(module, retrofitProvider);
  }

  public static UserService userService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.userService(retrofit));
  }
}
