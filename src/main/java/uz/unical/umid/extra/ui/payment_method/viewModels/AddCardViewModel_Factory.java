/*
 * Builds AddCardViewModel objects for Dagger. The factory holds a provider of PaymentRepository.
 * Each get() call asks that provider for a repository and hands it to the static newInstance,
 * which calls the constructor.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.extra.data.repositories.PaymentRepository;

public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public AddCardViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public AddCardViewModel get() {
    // The provider is queried on every get(). Whether two view models share one repository depends
    // on the provider's scoping, not on this class.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static AddCardViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new AddCardViewModel_Factory(paymentRepositoryProvider);
  }

  public static AddCardViewModel newInstance(PaymentRepository paymentRepository) {
    return new AddCardViewModel(paymentRepository);
  }
}
