/*
 * Fills the networkObserver field of a ProfileScreen. The injector keeps a provider of
 * ConnectivityLiveData. injectMembers takes one value from the provider and passes it to the
 * static injectNetworkObserver, which performs the assignment.
 */
package uz.unical.umid.extra.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class ProfileScreen_MembersInjector implements MembersInjector<ProfileScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public ProfileScreen_MembersInjector(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<ProfileScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new ProfileScreen_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(ProfileScreen instance) {
    // A value is fetched from the provider on each injectMembers call. Injecting two screens may
    // or may not give them the same observer.
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(ProfileScreen instance,
      ConnectivityLiveData networkObserver) {
    // The field is assigned directly from this class. networkObserver must therefore remain
    // non-private, with a type assignable from ConnectivityLiveData.
    instance.networkObserver = networkObserver;
  }
}
