/*
 * Builds SettingsViewModel instances from an ExtraRepository and a ProfileRepository, keeping one
 * Provider for each. Every get call takes a repository from each provider, extra first, and passes
 * both to newInstance, which calls the constructor. create is a static shorthand for the
 * constructor, and newInstance serves callers that already hold both repositories.
 */
package uz.unical.umid.extra.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.extra.data.repositories.ExtraRepository;
import uz.unical.umid.extra.data.repositories.ProfileRepository;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ExtraRepository> extraRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SettingsViewModel_Factory(Provider<ExtraRepository> extraRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.extraRepositoryProvider = extraRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(extraRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<ExtraRepository> extraRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SettingsViewModel_Factory(extraRepositoryProvider, profileRepositoryProvider);
  }

  public static SettingsViewModel newInstance(ExtraRepository extraRepository,
      ProfileRepository profileRepository) {
    // Argument order follows the SettingsViewModel constructor: the extra repository first, then
    // the profile repository.
    return new SettingsViewModel(extraRepository, profileRepository);
  }
}
