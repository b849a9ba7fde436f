/*
 * Sets the networkObserver field of a BalanceScreen from a stored provider. The constructor and
 * create only keep the provider. Each call to injectMembers asks the provider for a
 * ConnectivityLiveData and passes it to the static setter, which can also be called directly with
 * any instance and value.
 */
package uz.unical.umid.extra.ui.balance;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class BalanceScreen_MembersInjector implements MembersInjector<BalanceScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public BalanceScreen_MembersInjector(Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<BalanceScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new BalanceScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(BalanceScreen instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(BalanceScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }
}
