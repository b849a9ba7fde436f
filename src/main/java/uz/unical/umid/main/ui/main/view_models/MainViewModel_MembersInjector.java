/*
 * Assigns the two CoroutineDispatcher fields, IO and DEFAULT, on an already constructed
 * MainViewModel. injectMembers reads both providers on each call. MainViewModel_Factory also calls
 * the static injectIO and injectDEFAULT setters directly after construction.
 */
package uz.unical.umid.main.ui.main.view_models;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<CoroutineDispatcher> iOProvider;

  private final Provider<CoroutineDispatcher> dEFAULTProvider;

  public MainViewModel_MembersInjector(Provider<CoroutineDispatcher> iOProvider,
      Provider<CoroutineDispatcher> dEFAULTProvider) {
    this.iOProvider = iOProvider;
    this.dEFAULTProvider = dEFAULTProvider;
  }

  public static MembersInjector<MainViewModel> create(Provider<CoroutineDispatcher> iOProvider,
      Provider<CoroutineDispatcher> dEFAULTProvider) {
    return new MainViewModel_MembersInjector(iOProvider, dEFAULTProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    injectIO(instance, iOProvider.get());
    injectDEFAULT(instance, dEFAULTProvider.get());
  }

  /**
   * The field is written directly, so IO must be visible from this package rather than private. A
   * second call overwrites the dispatcher set earlier.
   */
  public static void injectIO(MainViewModel instance, CoroutineDispatcher IO) {
    instance.IO = IO;
  }

  public static void injectDEFAULT(MainViewModel instance, CoroutineDispatcher DEFAULT) {
    instance.DEFAULT = DEFAULT;
  }
}
