/*
 * Produces PaymentTypeViewModel objects for Dagger from two dependencies, a PaymentRepository and
 * a BalanceRepository. Each is held as its own provider. On get(), both providers are queried and
 * their results passed to the static newInstance, which calls the two-argument constructor.
 * create() only wraps the constructor and does no lookups.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.extra.data.repositories.BalanceRepository;
import uz.unical.umid.extra.data.repositories.PaymentRepository;

public final class PaymentTypeViewModel_Factory implements Factory<PaymentTypeViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<BalanceRepository> balanceRepositoryProvider;

  public PaymentTypeViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<BalanceRepository> balanceRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public PaymentTypeViewModel get() {
    // Both providers are read on every call, payment first and balance second. newInstance takes
    // the repositories in that same order. Because the two types differ, swapping them would fail
    // to compile rather than mix them up.
    return newInstance(paymentRepositoryProvider.get(), balanceRepositoryProvider.get());
  }

  public static PaymentTypeViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<BalanceRepository> balanceRepositoryProvider) {
    return new PaymentTypeViewModel_Factory(paymentRepositoryProvider, balanceRepositoryProvider);
  }

  public static PaymentTypeViewModel newInstance(PaymentRepository paymentRepository,
      BalanceRepository balanceRepository) {
    return new PaymentTypeViewModel(paymentRepository, balanceRepository);
  }
}
