/*
 * Fills the MAIN and IO CoroutineDispatcher fields of a BaseActivity. injectMembers takes one
 * value from each provider, MAIN before IO, and writes each straight into its field through the
 * static inject methods. Other code can also call those methods to set just one field.
 */
package uz.unical.umid.core.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<CoroutineDispatcher> mAINProvider;

  private final Provider<CoroutineDispatcher> iOProvider;

  public BaseActivity_MembersInjector(Provider<CoroutineDispatcher> mAINProvider,
      Provider<CoroutineDispatcher> iOProvider) {
    this.mAINProvider = mAINProvider;
    this.iOProvider = iOProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<CoroutineDispatcher> mAINProvider,
      Provider<CoroutineDispatcher> iOProvider) {
    return new BaseActivity_MembersInjector(mAINProvider, iOProvider);
  }

  /**
   * Each call asks both providers again and overwrites both fields, so injecting the same activity
   * twice replaces the earlier dispatchers.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMAIN(instance, mAINProvider.get());
    injectIO(instance, iOProvider.get());
  }

  public static void injectMAIN(BaseActivity instance, CoroutineDispatcher MAIN) {
    instance.MAIN = MAIN;
  }

  public static void injectIO(BaseActivity instance, CoroutineDispatcher IO) {
    instance.IO = IO;
  }
}
