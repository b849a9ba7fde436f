/*
 * Sets three fields of a SelectAddressScreen: the CoroutineDispatcher fields IO and MAIN, and
 * networkObserver. The constructor and create keep one provider per field. injectMembers asks each
 * provider once per call, in the order IO, MAIN, networkObserver, and hands each value to a static
 * setter that writes the field directly.
 */
package uz.unical.umid.extra.ui.my_addresses;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class SelectAddressScreen_MembersInjector implements MembersInjector<SelectAddressScreen> {
  /**
   * The IO and MAIN providers have the same type, so only their argument order separates them.
   * Passing them the other way round would compile and would swap the two dispatchers on the
   * screen.
   */
  private final Provider<CoroutineDispatcher> iOProvider;

  private final Provider<CoroutineDispatcher> mAINProvider;

  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public SelectAddressScreen_MembersInjector(Provider<CoroutineDispatcher> iOProvider,
      Provider<CoroutineDispatcher> mAINProvider,
      Provider<ConnectivityLiveData> networkObserverProvider) {
    this.iOProvider = iOProvider;
    this.mAINProvider = mAINProvider;
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<SelectAddressScreen> create(
      Provider<CoroutineDispatcher> iOProvider, Provider<CoroutineDispatcher> mAINProvider,
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new SelectAddressScreen_MembersInjector(iOProvider, mAINProvider, networkObserverProvider);
  }

  @Override
  public void injectMembers(SelectAddressScreen instance) {
    injectIO(instance, iOProvider.get());
    injectMAIN(instance, mAINProvider.get());
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectIO(SelectAddressScreen instance, CoroutineDispatcher IO) {
    instance.IO = IO;
  }

  public static void injectMAIN(SelectAddressScreen instance, CoroutineDispatcher MAIN) {
    instance.MAIN = MAIN;
  }

  public static void injectNetworkObserver(SelectAddressScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }
}
