/*
 * Supplies a Socket by giving NetworkModule.provideSocket an OkHttpClient from its provider. Both
 * NetworkModule_ProvideSocketOkhttpFactory and NetworkModule_ProvideOkhttpFactory produce that
 * type, so which client arrives depends on the binding behind okHttpClientProvider. Each get()
 * makes a new module call, and a null socket is rejected with an exception.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.Socket;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSocketFactory implements Factory<Socket> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideSocketFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Socket get() {
    return provideSocket(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideSocketFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideSocketFactory(module, okHttpClientProvider);
  }

  public static Socket provideSocket(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSocket(okHttpClient));
  }
}
