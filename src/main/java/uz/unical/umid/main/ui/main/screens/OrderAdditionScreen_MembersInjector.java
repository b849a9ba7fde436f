/*
 * Fills the networkObserver field of an OrderAdditionScreen with a ConnectivityLiveData supplied
 * by a Provider. injectMembers fetches the value and passes it to the static
 * injectNetworkObserver, which callers can also use directly to set the field.
 */
package uz.unical.umid.main.ui.main.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class OrderAdditionScreen_MembersInjector implements MembersInjector<OrderAdditionScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public OrderAdditionScreen_MembersInjector(Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<OrderAdditionScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new OrderAdditionScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(OrderAdditionScreen instance) {
    // get() is called once per injected screen, so whether screens share one ConnectivityLiveData
    // depends on how the provider is bound.
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(OrderAdditionScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }
}
