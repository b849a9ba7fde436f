/*
 * Fills MainActivity's injected fields from five providers, taking one value from each provider
 * per injectMembers call. The two CoroutineDispatcher fields are set first through
 * BaseActivity_MembersInjector, then the three fields MainActivity declares itself. Each static
 * setter writes its field directly, so those fields must be visible from this package.
 */
package uz.unical.umid.auth.ui.activity;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import uz.unical.umid.core.ui.base.BaseActivity_MembersInjector;
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * This and iOProvider share the type CoroutineDispatcher and differ only in which setter
   * receives them, so swapping the constructor arguments would silently swap the dispatchers.
   */
  private final Provider<CoroutineDispatcher> mAINProvider;

  private final Provider<CoroutineDispatcher> iOProvider;

  private final Provider<ConnectivityLiveData> networkObserverProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<Executor> playServiceExecutorProvider;

  public MainActivity_MembersInjector(Provider<CoroutineDispatcher> mAINProvider,
      Provider<CoroutineDispatcher> iOProvider,
      Provider<ConnectivityLiveData> networkObserverProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<Executor> playServiceExecutorProvider) {
    this.mAINProvider = mAINProvider;
    this.iOProvider = iOProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.playServiceExecutorProvider = playServiceExecutorProvider;
  }

  /**
   * Same argument order as the constructor, and the same swap risk for the two dispatcher
   * providers.
   */
  public static MembersInjector<MainActivity> create(Provider<CoroutineDispatcher> mAINProvider,
      Provider<CoroutineDispatcher> iOProvider,
      Provider<ConnectivityLiveData> networkObserverProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<Executor> playServiceExecutorProvider) {
    return new MainActivity_MembersInjector(mAINProvider, iOProvider, networkObserverProvider, appUpdateManagerProvider, playServiceExecutorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base injector owns the fields declared in the superclass, so this class delegates to it
    // instead of writing them itself.
    BaseActivity_MembersInjector.injectMAIN(instance, mAINProvider.get());
    BaseActivity_MembersInjector.injectIO(instance, iOProvider.get());
    injectNetworkObserver(instance, networkObserverProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectPlayServiceExecutor(instance, playServiceExecutorProvider.get());
  }

  /**
   * Public and static so that another injector can set this field without an instance of this
   * class, as injectMembers does with BaseActivity_MembersInjector.
   */
  public static void injectNetworkObserver(MainActivity instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }

  public static void injectAppUpdateManager(MainActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectPlayServiceExecutor(MainActivity instance, Executor playServiceExecutor) {
    instance.playServiceExecutor = playServiceExecutor;
  }
}
