/*
 * Injects CardVerificationScreen's networkObserver field: create() or the constructor stores a
 * ConnectivityLiveData provider, and injectMembers reads it once per call and delegates the
 * assignment to injectNetworkObserver.
 */
package uz.unical.umid.extra.ui.payment_method;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class CardVerificationScreen_MembersInjector implements MembersInjector<CardVerificationScreen> {
  /**
   * Kept unresolved until injection time, so building this injector does not construct a
   * ConnectivityLiveData.
   */
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public CardVerificationScreen_MembersInjector(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<CardVerificationScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new CardVerificationScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(CardVerificationScreen instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(CardVerificationScreen instance,
      ConnectivityLiveData networkObserver) {
    // Plain assignment; a null argument is stored as is.
    instance.networkObserver = networkObserver;
  }
}
