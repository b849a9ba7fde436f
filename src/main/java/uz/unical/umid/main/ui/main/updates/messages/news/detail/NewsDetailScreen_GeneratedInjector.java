/*
 * Declares one method that accepts a NewsDetailScreen for member injection.
 */
package uz.unical.umid.main.ui.main.updates.messages.news.detail;

public interface NewsDetailScreen_GeneratedInjector {
  void injectNewsDetailScreen(NewsDetailScreen newsDetailScreen);
}
