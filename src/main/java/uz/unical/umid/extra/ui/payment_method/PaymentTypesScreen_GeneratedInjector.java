/*
 * Declares the method through which Dagger injects a PaymentTypesScreen's fields.
 */
package uz.unical.umid.extra.ui.payment_method;

public interface PaymentTypesScreen_GeneratedInjector {
  void injectPaymentTypesScreen(PaymentTypesScreen paymentTypesScreen);
}
