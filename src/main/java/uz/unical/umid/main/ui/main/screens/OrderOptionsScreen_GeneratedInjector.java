/*
 * Declares one method that accepts an OrderOptionsScreen for member injection.
 */
package uz.unical.umid.main.ui.main.screens;

public interface OrderOptionsScreen_GeneratedInjector {
  void injectOrderOptionsScreen(OrderOptionsScreen orderOptionsScreen);
}
