/*
 * Fills OrderHistoryScreen's networkObserver field: injectMembers pulls a ConnectivityLiveData
 * from the held provider and hands it to the static injectNetworkObserver, which assigns the field
 * directly.
 */
package uz.unical.umid.extra.ui.order_history;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class OrderHistoryScreen_MembersInjector implements MembersInjector<OrderHistoryScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public OrderHistoryScreen_MembersInjector(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<OrderHistoryScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new OrderHistoryScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(OrderHistoryScreen instance) {
    // The provider is asked on every call, so each injection gets whatever instance the provider
    // returns at that moment.
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(OrderHistoryScreen instance,
      ConnectivityLiveData networkObserver) {
    // Direct field write from another class, so networkObserver must not be private in
    // OrderHistoryScreen.
    instance.networkObserver = networkObserver;
  }
}
