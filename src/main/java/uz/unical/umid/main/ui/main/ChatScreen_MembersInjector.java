/*
 * Fills the ConnectivityLiveData field named networkObserver on a ChatScreen object; the provider
 * is stored at construction and only queried inside injectMembers.
 */
package uz.unical.umid.main.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class ChatScreen_MembersInjector implements MembersInjector<ChatScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public ChatScreen_MembersInjector(Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<ChatScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new ChatScreen_MembersInjector(networkObserverProvider);
  }

  /**
   * Each call draws a new value from the provider rather than reusing an earlier one held here.
   */
  @Override
  public void injectMembers(ChatScreen instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  /**
   * Writes the field directly, replacing any earlier value, and can be called alone without
   * building this injector.
   */
  public static void injectNetworkObserver(ChatScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }
}
