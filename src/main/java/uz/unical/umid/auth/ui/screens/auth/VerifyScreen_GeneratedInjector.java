/*
 * Declares the entry point a component uses to inject a VerifyScreen.
 */
package uz.unical.umid.auth.ui.screens.auth;

public interface VerifyScreen_GeneratedInjector {
  void injectVerifyScreen(VerifyScreen verifyScreen);
}
