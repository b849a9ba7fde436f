/*
 * Declares the entry point that fills a ChatScreen instance's injected fields.
 */
package uz.unical.umid.main.ui.main;

public interface ChatScreen_GeneratedInjector {
  void injectChatScreen(ChatScreen chatScreen);
}
