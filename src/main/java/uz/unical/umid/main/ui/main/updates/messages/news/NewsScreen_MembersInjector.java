/*
 * Fills the connectivityLiveData field of a NewsScreen with a ConnectivityLiveData supplied by a
 * Provider. injectMembers fetches the value and passes it to the static
 * injectConnectivityLiveData, which callers can also use directly to set the field.
 */
package uz.unical.umid.main.ui.main.updates.messages.news;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class NewsScreen_MembersInjector implements MembersInjector<NewsScreen> {
  private final Provider<ConnectivityLiveData> connectivityLiveDataProvider;

  public NewsScreen_MembersInjector(Provider<ConnectivityLiveData> connectivityLiveDataProvider) {
    this.connectivityLiveDataProvider = connectivityLiveDataProvider;
  }

  public static MembersInjector<NewsScreen> create(
      Provider<ConnectivityLiveData> connectivityLiveDataProvider) {
    return new NewsScreen_MembersInjector(connectivityLiveDataProvider);
  }

  @Override
  public void injectMembers(NewsScreen instance) {
    // get() is called once per injected screen, so whether screens share one ConnectivityLiveData
    // depends on how the provider is bound.
    injectConnectivityLiveData(instance, connectivityLiveDataProvider.get());
  }

  public static void injectConnectivityLiveData(NewsScreen instance,
      ConnectivityLiveData connectivityLiveData) {
    instance.connectivityLiveData = connectivityLiveData;
  }
}
