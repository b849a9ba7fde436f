/*
 * Fills the networkObserver field of an OrderOptionsScreen with a ConnectivityLiveData supplied by
 * a Provider. injectMembers fetches the value and passes it to the static injectNetworkObserver,
 * which callers can also use directly to set the field.
 */
package uz.unical.umid.main.ui.main.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class OrderOptionsScreen_MembersInjector implements MembersInjector<OrderOptionsScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public OrderOptionsScreen_MembersInjector(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<OrderOptionsScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new OrderOptionsScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(OrderOptionsScreen instance) {
    // get() is called once per injected screen, so whether screens share one ConnectivityLiveData
    // depends on how the provider is bound.
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(OrderOptionsScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }
}
