/*
 * Supplies a ChatService by handing the Retrofit from retrofitProvider to
 * NetworkModule.chatService. Each get() call asks the provider again and makes a new module call,
 * with the static chatService method doing the work.
 */
package uz.unical.umid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uz.unical.umid.network.services.main.ChatService;

public final class NetworkModule_ChatServiceFactory implements Factory<ChatService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ChatServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatService get() {
    return chatService(module, retrofitProvider.get());
  }

  public static NetworkModule_ChatServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ChatServiceFactory(module, retrofitProvider);
  }

  public static ChatService chatService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method is turned into an exception here rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.chatService(retrofit));
  }
}
