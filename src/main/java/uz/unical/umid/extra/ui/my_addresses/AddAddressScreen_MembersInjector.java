/*
 * Sets three fields of an AddAddressScreen: the CoroutineDispatcher fields IO and MAIN, and
 * networkObserver. The constructor and create keep one provider per field. injectMembers asks each
 * provider once per call, in the order IO, MAIN, networkObserver, and hands each value to a static
 * setter that writes the field directly.
 */
package uz.unical.umid.extra.ui.my_addresses;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class AddAddressScreen_MembersInjector implements MembersInjector<AddAddressScreen> {
  /**
   * Both dispatcher providers have the type CoroutineDispatcher, so only their position in the
   * constructor and in create tells them apart. Swapping the first two arguments would put each
   * dispatcher in the other's field without any type error.
   */
  private final Provider<CoroutineDispatcher> iOProvider;

  private final Provider<CoroutineDispatcher> mAINProvider;

  private final Provider<ConnectivityLiveData> networkObserverProvider;

  public AddAddressScreen_MembersInjector(Provider<CoroutineDispatcher> iOProvider,
      Provider<CoroutineDispatcher> mAINProvider,
      Provider<ConnectivityLiveData> networkObserverProvider) {
    this.iOProvider = iOProvider;
    this.mAINProvider = mAINProvider;
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<AddAddressScreen> create(Provider<CoroutineDispatcher> iOProvider,
      Provider<CoroutineDispatcher> mAINProvider,
      Provider<ConnectivityLiveData> networkObserverProvider) {
    return new AddAddressScreen_MembersInjector(iOProvider, mAINProvider, networkObserverProvider);
  }

  @Override
  public void injectMembers(AddAddressScreen instance) {
    injectIO(instance, iOProvider.get());
    injectMAIN(instance, mAINProvider.get());
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectIO(AddAddressScreen instance, CoroutineDispatcher IO) {
    instance.IO = IO;
  }

  public static void injectMAIN(AddAddressScreen instance, CoroutineDispatcher MAIN) {
    instance.MAIN = MAIN;
  }

  public static void injectNetworkObserver(AddAddressScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }
}
