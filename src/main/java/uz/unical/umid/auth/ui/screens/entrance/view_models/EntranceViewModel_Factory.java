/*
 * Builds EntranceViewModel instances for Dagger: get asks the held provider for an
 * EntranceRepository on every call and passes it to newInstance, so each get yields a new view
 * model.
 */
package uz.unical.umid.auth.ui.screens.entrance.view_models;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.auth.data.repositories.EntranceRepository;

public final class EntranceViewModel_Factory implements Factory<EntranceViewModel> {
  private final Provider<EntranceRepository> entranceRepositoryProvider;

  public EntranceViewModel_Factory(Provider<EntranceRepository> entranceRepositoryProvider) {
    this.entranceRepositoryProvider = entranceRepositoryProvider;
  }

  @Override
  public EntranceViewModel get() {
    return newInstance(entranceRepositoryProvider.get());
  }

  /**
   * The static create and newInstance let callers build the factory, or the view model itself,
   * without holding a factory instance first.
   */
  public static EntranceViewModel_Factory create(
      Provider<EntranceRepository> entranceRepositoryProvider) {
    return new EntranceViewModel_Factory(entranceRepositoryProvider);
  }

  public static EntranceViewModel newInstance(EntranceRepository entranceRepository) {
    return new EntranceViewModel(entranceRepository);
  }
}
