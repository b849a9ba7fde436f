/*
 * Declares the injection entry point for CardVerificationScreen's fields.
 */
package uz.unical.umid.extra.ui.payment_method;

public interface CardVerificationScreen_GeneratedInjector {
  void injectCardVerificationScreen(CardVerificationScreen cardVerificationScreen);
}
