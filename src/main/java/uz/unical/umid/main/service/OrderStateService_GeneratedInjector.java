/*
 * Declares the entry point that fills an OrderStateService instance's injected fields.
 */
package uz.unical.umid.main.service;

public interface OrderStateService_GeneratedInjector {
  void injectOrderStateService(OrderStateService orderStateService);
}
