/*
 * Sets a NotificationsScreen's networkObserver field from a stored Provider of
 * ConnectivityLiveData. Either create or the constructor keeps the provider. injectMembers asks
 * that provider for a value on each call and passes it to the static injectNetworkObserver, which
 * can also be called alone with a value already in hand.
 */
package uz.unical.umid.extra.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class NotificationsScreen_MembersInjector implements MembersInjector<NotificationsScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public NotificationsScreen_MembersInjector(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<NotificationsScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new NotificationsScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(NotificationsScreen instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(NotificationsScreen instance,
      ConnectivityLiveData networkObserver) {
    // Writes the field directly, so networkObserver cannot be private in NotificationsScreen.
    instance.networkObserver = networkObserver;
  }
}
