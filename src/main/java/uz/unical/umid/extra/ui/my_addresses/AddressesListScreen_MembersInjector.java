/*
 * Sets the networkObserver field of an AddressesListScreen from a stored provider. The constructor
 * and create only keep the provider. Each call to injectMembers asks the provider for a
 * ConnectivityLiveData and passes it to the static setter, which writes the field directly and can
 * also be called on its own.
 */
package uz.unical.umid.extra.ui.my_addresses;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class AddressesListScreen_MembersInjector implements MembersInjector<AddressesListScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public AddressesListScreen_MembersInjector(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<AddressesListScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new AddressesListScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(AddressesListScreen instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(AddressesListScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }
}
