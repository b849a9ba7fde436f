/*
 * Creates a ConnectivityLiveData from a Context for Dagger. Each get() call asks the stored
 * provider for a Context and passes it to newInstance, which builds a new ConnectivityLiveData.
 */
package uz.unical.umid.domain.data.networkState;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityLiveData_Factory implements Factory<ConnectivityLiveData> {
  private final Provider<Context> contextProvider;

  public ConnectivityLiveData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityLiveData get() {
    // The Context is fetched on each get() call, not when the factory is built, so the provider is
    // only queried when an instance is requested.
    return newInstance(contextProvider.get());
  }

  public static ConnectivityLiveData_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityLiveData_Factory(contextProvider);
  }

  public static ConnectivityLiveData newInstance(Context context) {
    return new ConnectivityLiveData(context);
  }
}
