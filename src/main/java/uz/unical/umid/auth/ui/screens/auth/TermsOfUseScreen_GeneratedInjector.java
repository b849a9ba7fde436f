/*
 * Declares the entry point a component uses to inject a TermsOfUseScreen.
 */
package uz.unical.umid.auth.ui.screens.auth;

public interface TermsOfUseScreen_GeneratedInjector {
  void injectTermsOfUseScreen(TermsOfUseScreen termsOfUseScreen);
}
