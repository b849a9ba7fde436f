/*
 * Fills two fields of a MainScreen object, the ConnectivityLiveData networkObserver and the
 * CoroutineDispatcher IO. It asks one stored Provider for each when injectMembers runs and passes
 * the result to a static setter.
 */
package uz.unical.umid.main.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class MainScreen_MembersInjector implements MembersInjector<MainScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  private final Provider<CoroutineDispatcher> iOProvider;

  public MainScreen_MembersInjector(Provider<ConnectivityLiveData> networkObserverProvider,
      Provider<CoroutineDispatcher> iOProvider) {
    this.networkObserverProvider = networkObserverProvider;
    this.iOProvider = iOProvider;
  }

  public static MembersInjector<MainScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider,
      Provider<CoroutineDispatcher> iOProvider) {
    return new MainScreen_MembersInjector(networkObserverProvider, iOProvider);
  }

  /**
   * The network observer is set before the dispatcher, so if the first provider throws, IO is left
   * unassigned.
   */
  @Override
  public void injectMembers(MainScreen instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
    injectIO(instance, iOProvider.get());
  }

  public static void injectNetworkObserver(MainScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }

  /**
   * Assigns the dispatcher straight to the field IO with no null check.
   */
  public static void injectIO(MainScreen instance, CoroutineDispatcher IO) {
    instance.IO = IO;
  }
}
