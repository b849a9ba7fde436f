/*
 * Lets a component inject dependencies into an existing SupportScreen instance.
 */
package uz.unical.umid.extra.ui.support;

public interface SupportScreen_GeneratedInjector {
  void injectSupportScreen(SupportScreen supportScreen);
}
