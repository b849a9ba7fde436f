/*
 * Declares the entry point a component uses to inject a LoginScreen.
 */
package uz.unical.umid.auth.ui.screens.auth;

public interface LoginScreen_GeneratedInjector {
  void injectLoginScreen(LoginScreen loginScreen);
}
