/*
 * Builds SafetyViewModel instances for Dagger. The factory holds a provider of ExtraRepository.
 * get() obtains a repository from it and passes it to the static newInstance, which invokes the
 * constructor.
 */
package uz.unical.umid.extra.ui.safety;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.extra.data.repositories.ExtraRepository;

public final class SafetyViewModel_Factory implements Factory<SafetyViewModel> {
  private final Provider<ExtraRepository> extraRepositoryProvider;

  public SafetyViewModel_Factory(Provider<ExtraRepository> extraRepositoryProvider) {
    this.extraRepositoryProvider = extraRepositoryProvider;
  }

  @Override
  public SafetyViewModel get() {
    // Each call asks the provider again and constructs a new view model around the result.
    return newInstance(extraRepositoryProvider.get());
  }

  public static SafetyViewModel_Factory create(
      Provider<ExtraRepository> extraRepositoryProvider) {
    return new SafetyViewModel_Factory(extraRepositoryProvider);
  }

  public static SafetyViewModel newInstance(ExtraRepository extraRepository) {
    return new SafetyViewModel(extraRepository);
  }
}
