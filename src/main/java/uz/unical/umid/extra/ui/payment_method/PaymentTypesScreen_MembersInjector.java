/*
 * Supplies PaymentTypesScreen with its ConnectivityLiveData: injectMembers asks the stored
 * provider for one and forwards it to injectNetworkObserver, which writes the networkObserver
 * field.
 */
package uz.unical.umid.extra.ui.payment_method;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class PaymentTypesScreen_MembersInjector implements MembersInjector<PaymentTypesScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public PaymentTypesScreen_MembersInjector(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<PaymentTypesScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    // Each create() returns a new injector wrapping the given provider; nothing is shared between
    // them.
    return new PaymentTypesScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(PaymentTypesScreen instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(PaymentTypesScreen instance,
      ConnectivityLiveData networkObserver) {
    // Requires networkObserver to be accessible from this package, which a private field would not
    // be.
    instance.networkObserver = networkObserver;
  }
}
