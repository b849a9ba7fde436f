/*
 * Builds the Retrofit instance by passing an OkHttpClient and a Moshi to NetworkModule.retrofit.
 * Each get() reads both providers, client first and then Moshi, and then calls the static retrofit
 * method, which throws if the module returns null. The static method can also be called directly
 * with ready objects, bypassing the providers. Nothing is cached between calls.
 */
package uz.unical.umid.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_RetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return retrofit(module, okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_RetrofitFactory(module, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit retrofit(NetworkModule instance, OkHttpClient okHttpClient, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(okHttpClient, moshi));
  }
}
