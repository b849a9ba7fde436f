/*
 * Builds TermsOfUseViewModel instances for Dagger, each from an AuthRepository taken from the
 * provider. Every get call constructs a new view model, and newInstance lets code build one
 * without going through Dagger.
 */
package uz.unical.umid.auth.ui.screens.auth.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.auth.data.repositories.AuthRepository;

public final class TermsOfUseViewModel_Factory implements Factory<TermsOfUseViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public TermsOfUseViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public TermsOfUseViewModel get() {
    // Asks the provider on each call, so the repository is resolved lazily and its sharing follows
    // the provider's scope.
    return newInstance(authRepositoryProvider.get());
  }

  public static TermsOfUseViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new TermsOfUseViewModel_Factory(authRepositoryProvider);
  }

  public static TermsOfUseViewModel newInstance(AuthRepository authRepository) {
    return new TermsOfUseViewModel(authRepository);
  }
}
