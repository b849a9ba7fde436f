/*
 * Produces PaymentRepository objects from a PaymentPort and a CardUIMapper taken from providers
 * stored at construction. get asks both providers each time and delegates to newInstance, which
 * calls the constructor, so every get yields a distinct repository.
 */
package uz.unical.umid.extra.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.domain.data.mappers.CardUIMapper;
import uz.unical.umid.network.network_data_source.ports.PaymentPort;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider<PaymentPort> paymentPortProvider;

  private final Provider<CardUIMapper> cardUIMapperProvider;

  public PaymentRepository_Factory(Provider<PaymentPort> paymentPortProvider,
      Provider<CardUIMapper> cardUIMapperProvider) {
    this.paymentPortProvider = paymentPortProvider;
    this.cardUIMapperProvider = cardUIMapperProvider;
  }

  @Override
  public PaymentRepository get() {
    return newInstance(paymentPortProvider.get(), cardUIMapperProvider.get());
  }

  public static PaymentRepository_Factory create(Provider<PaymentPort> paymentPortProvider,
      Provider<CardUIMapper> cardUIMapperProvider) {
    return new PaymentRepository_Factory(paymentPortProvider, cardUIMapperProvider);
  }

  // Takes the parts directly, with no provider lookup; callers must pass the port first and the
  // mapper second.
  public static PaymentRepository newInstance(PaymentPort paymentPort, CardUIMapper cardUIMapper) {
    return new PaymentRepository(paymentPort, cardUIMapper);
  }
}
