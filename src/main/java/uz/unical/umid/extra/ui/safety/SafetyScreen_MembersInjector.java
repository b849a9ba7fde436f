/*
 * Sets the networkObserver field on a SafetyScreen. The injector stores a ConnectivityLiveData
 * provider. injectMembers draws one value from it and hands it to the static
 * injectNetworkObserver, which can also be called directly with an observer.
 */
package uz.unical.umid.extra.ui.safety;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class SafetyScreen_MembersInjector implements MembersInjector<SafetyScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public SafetyScreen_MembersInjector(Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<SafetyScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new SafetyScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(SafetyScreen instance) {
    // The provider is consulted anew for each screen injected, so sharing depends on its scope.
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(SafetyScreen instance,
      ConnectivityLiveData networkObserver) {
    // This is a plain field write from another class. The field on SafetyScreen cannot be private
    // and must accept a ConnectivityLiveData.
    instance.networkObserver = networkObserver;
  }
}
