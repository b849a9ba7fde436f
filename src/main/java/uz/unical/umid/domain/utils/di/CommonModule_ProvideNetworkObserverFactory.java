/*
 * Supplies ConnectivityLiveData through CommonModule's provideNetworkObserver method instead of a
 * constructor. get() reads a Context from the stored provider and hands it to the static
 * provideNetworkObserver, which calls the module singleton and then checks the result.
 */
package uz.unical.umid.domain.utils.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class CommonModule_ProvideNetworkObserverFactory implements Factory<ConnectivityLiveData> {
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideNetworkObserverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityLiveData get() {
    return provideNetworkObserver(contextProvider.get());
  }

  public static CommonModule_ProvideNetworkObserverFactory create(
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideNetworkObserverFactory(contextProvider);
  }

  public static ConnectivityLiveData provideNetworkObserver(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null is never handed on as the binding.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideNetworkObserver(context));
  }
}
