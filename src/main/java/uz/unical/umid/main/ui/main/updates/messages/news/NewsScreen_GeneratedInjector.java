/*
 * Declares one method that accepts a NewsScreen for member injection.
 */
package uz.unical.umid.main.ui.main.updates.messages.news;

public interface NewsScreen_GeneratedInjector {
  void injectNewsScreen(NewsScreen newsScreen);
}
