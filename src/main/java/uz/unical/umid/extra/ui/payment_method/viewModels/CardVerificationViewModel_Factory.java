/*
 * Creates CardVerificationViewModel instances for Dagger from a single PaymentRepository
 * dependency. The constructor stores the provider, get() pulls a repository from it, and
 * newInstance forwards that repository to the view model's constructor. newInstance is static and
 * can also be called with a repository obtained elsewhere.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.extra.data.repositories.PaymentRepository;

public final class CardVerificationViewModel_Factory implements Factory<CardVerificationViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public CardVerificationViewModel_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public CardVerificationViewModel get() {
    // A new provider lookup happens on each call. Repeated get() calls build separate view models,
    // which may or may not share a repository.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static CardVerificationViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new CardVerificationViewModel_Factory(paymentRepositoryProvider);
  }

  public static CardVerificationViewModel newInstance(PaymentRepository paymentRepository) {
    return new CardVerificationViewModel(paymentRepository);
  }
}
