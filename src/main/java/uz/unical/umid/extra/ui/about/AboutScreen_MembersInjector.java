/*
 * Sets the networkObserver field of an AboutScreen from a stored provider. The constructor and
 * create only keep the provider. Each call to injectMembers asks the provider for a
 * ConnectivityLiveData and passes it to the static setter, which can also be called directly with
 * any instance and value.
 */
package uz.unical.umid.extra.ui.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class AboutScreen_MembersInjector implements MembersInjector<AboutScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public AboutScreen_MembersInjector(Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<AboutScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new AboutScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(AboutScreen instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(AboutScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }
}
