/*
 * Declares the entry point a component uses to inject a RegisterScreen.
 */
package uz.unical.umid.auth.ui.screens.auth;

public interface RegisterScreen_GeneratedInjector {
  void injectRegisterScreen(RegisterScreen registerScreen);
}
