/*
 * Supplies a NotificationService by passing the Retrofit instance from its provider to
 * NetworkModule.notificationService. get() reads the provider on every call, and the static
 * notificationService method holds the actual call so it can be used without a factory object.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.unical.umid.network.services.main.NotificationService;

public final class NetworkModule_NotificationServiceFactory implements Factory<NotificationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_NotificationServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationService get() {
    return notificationService(module, retrofitProvider.get());
  }

  public static NetworkModule_NotificationServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_NotificationServiceFactory(module, retrofitProvider);
  }

  public static NotificationService notificationService(NetworkModule instance,
      Retrofit retrofit) {
    // If the module method returns null, an exception is thrown here instead of the null reaching
    // the dependent.
    return Preconditions.checkNotNullFromProvides(instance.notificationService(retrofit));
  }
}
