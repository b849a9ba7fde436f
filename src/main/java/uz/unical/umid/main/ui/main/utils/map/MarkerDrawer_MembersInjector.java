/*
 * Assigns a MarkerDrawer's MAIN coroutine dispatcher from a Provider when injectMembers runs.
 * injectMAIN sets the field directly for callers that already hold a dispatcher.
 */
package uz.unical.umid.main.ui.main.utils.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MarkerDrawer_MembersInjector implements MembersInjector<MarkerDrawer> {
  private final Provider<CoroutineDispatcher> mainProvider;

  public MarkerDrawer_MembersInjector(Provider<CoroutineDispatcher> mainProvider) {
    this.mainProvider = mainProvider;
  }

  public static MembersInjector<MarkerDrawer> create(Provider<CoroutineDispatcher> mainProvider) {
    return new MarkerDrawer_MembersInjector(mainProvider);
  }

  @Override
  public void injectMembers(MarkerDrawer instance) {
    injectMAIN(instance, mainProvider.get());
  }

  public static void injectMAIN(MarkerDrawer instance, CoroutineDispatcher MAIN) {
    instance.MAIN = MAIN;
  }
}
