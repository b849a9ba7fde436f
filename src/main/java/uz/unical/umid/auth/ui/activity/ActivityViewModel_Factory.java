/*
 * Builds ActivityViewModel instances for Dagger from a MainActivityRepository provider. get asks
 * the provider on every call and constructs a new view model each time, so whether the repository
 * is shared depends on that provider's scope. newInstance lets code build one directly without
 * Dagger.
 */
package uz.unical.umid.auth.ui.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.auth.data.repositories.MainActivityRepository;

public final class ActivityViewModel_Factory implements Factory<ActivityViewModel> {
  private final Provider<MainActivityRepository> mainActivityRepositoryProvider;

  public ActivityViewModel_Factory(
      Provider<MainActivityRepository> mainActivityRepositoryProvider) {
    this.mainActivityRepositoryProvider = mainActivityRepositoryProvider;
  }

  @Override
  public ActivityViewModel get() {
    // The repository is fetched at call time, not at construction, so the factory can be built
    // before the repository exists.
    return newInstance(mainActivityRepositoryProvider.get());
  }

  public static ActivityViewModel_Factory create(
      Provider<MainActivityRepository> mainActivityRepositoryProvider) {
    return new ActivityViewModel_Factory(mainActivityRepositoryProvider);
  }

  public static ActivityViewModel newInstance(MainActivityRepository mainActivityRepository) {
    return new ActivityViewModel(mainActivityRepository);
  }
}
