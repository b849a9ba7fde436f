/*
 * Declares the one method through which a BalanceScreen receives its injected members.
 */
package uz.unical.umid.extra.ui.balance;

public interface BalanceScreen_GeneratedInjector {
  void injectBalanceScreen(BalanceScreen balanceScreen);
}
