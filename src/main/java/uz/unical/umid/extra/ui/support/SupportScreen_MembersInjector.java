/*
 * Sets a SupportScreen's networkObserver field from a stored Provider of ConnectivityLiveData.
 * injectMembers asks the provider for a value on every call and hands it to the static
 * injectNetworkObserver. That setter can also be called alone with a value already in hand.
 */
package uz.unical.umid.extra.ui.support;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class SupportScreen_MembersInjector implements MembersInjector<SupportScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public SupportScreen_MembersInjector(Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<SupportScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new SupportScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(SupportScreen instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(SupportScreen instance,
      ConnectivityLiveData networkObserver) {
    // Writes the field directly, so it cannot be private in SupportScreen.
    instance.networkObserver = networkObserver;
  }
}
