/*
 * Sets AddCardScreen's networkObserver: injectMembers gets a ConnectivityLiveData from the
 * provider given at construction and passes it to injectNetworkObserver. The static injector can
 * also be called directly with an instance already in hand.
 */
package uz.unical.umid.extra.ui.payment_method;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class AddCardScreen_MembersInjector implements MembersInjector<AddCardScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public AddCardScreen_MembersInjector(Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<AddCardScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new AddCardScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(AddCardScreen instance) {
    // Calling injectMembers again overwrites the field with the provider's current result.
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(AddCardScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }
}
