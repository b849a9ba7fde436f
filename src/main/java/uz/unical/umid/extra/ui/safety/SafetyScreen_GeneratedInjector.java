/*
 * Declares the one entry point that accepts a SafetyScreen for dependency injection.
 */
package uz.unical.umid.extra.ui.safety;

public interface SafetyScreen_GeneratedInjector {
  void injectSafetyScreen(SafetyScreen safetyScreen);
}
