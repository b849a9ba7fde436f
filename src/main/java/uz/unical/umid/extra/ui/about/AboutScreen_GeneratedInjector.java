/*
 * Declares the one method through which an AboutScreen receives its injected members.
 */
package uz.unical.umid.extra.ui.about;

public interface AboutScreen_GeneratedInjector {
  void injectAboutScreen(AboutScreen aboutScreen);
}
