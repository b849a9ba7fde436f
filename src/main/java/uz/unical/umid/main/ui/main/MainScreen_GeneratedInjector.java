/*
 * Declares the entry point that fills a MainScreen instance's injected fields.
 */
package uz.unical.umid.main.ui.main;

public interface MainScreen_GeneratedInjector {
  void injectMainScreen(MainScreen mainScreen);
}
