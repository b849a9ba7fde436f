/*
 * Produces the UploadService proxy by handing the Retrofit instance to
 * NetworkModule.uploadService. get() reads the Retrofit provider on each call and then uses the
 * static uploadService, which rejects a null from the module with an exception. create() just
 * wraps the constructor, and neither caches a result.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.unical.umid.network.services.extra.UploadService;

public final class NetworkModule_UploadServiceFactory implements Factory<UploadService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_UploadServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadService get() {
    return uploadService(module, retrofitProvider.get());
  }

  public static NetworkModule_UploadServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_UploadServiceFactory(module, retrofitProvider);
  }

  public static UploadService uploadService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.uploadService(retrofit));
  }
}
