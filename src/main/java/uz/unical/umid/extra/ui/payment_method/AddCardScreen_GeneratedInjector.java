/*
 * Declares the method Dagger uses to inject fields into an AddCardScreen.
 */
package uz.unical.umid.extra.ui.payment_method;

public interface AddCardScreen_GeneratedInjector {
  void injectAddCardScreen(AddCardScreen addCardScreen);
}
