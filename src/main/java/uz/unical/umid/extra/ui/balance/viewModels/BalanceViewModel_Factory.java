/*
 * Builds BalanceViewModel objects for dependency injection. create only wraps the repository
 * provider, so no BalanceRepository is requested until get runs. Each get asks the provider for a
 * repository and passes it to newInstance, which calls the constructor.
 */
package uz.unical.umid.extra.ui.balance.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.extra.data.repositories.BalanceRepository;

public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  private final Provider<BalanceRepository> balanceRepositoryProvider;

  public BalanceViewModel_Factory(Provider<BalanceRepository> balanceRepositoryProvider) {
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public BalanceViewModel get() {
    return newInstance(balanceRepositoryProvider.get());
  }

  public static BalanceViewModel_Factory create(
      Provider<BalanceRepository> balanceRepositoryProvider) {
    return new BalanceViewModel_Factory(balanceRepositoryProvider);
  }

  public static BalanceViewModel newInstance(BalanceRepository balanceRepository) {
    return new BalanceViewModel(balanceRepository);
  }
}
