/*
 * Declares the entry point through which Dagger fills OrderHistoryScreen's injected fields.
 */
package uz.unical.umid.extra.ui.order_history;

public interface OrderHistoryScreen_GeneratedInjector {
  void injectOrderHistoryScreen(OrderHistoryScreen orderHistoryScreen);
}
