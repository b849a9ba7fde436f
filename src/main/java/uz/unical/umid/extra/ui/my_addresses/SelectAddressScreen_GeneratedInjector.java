/*
 * Declares the one method through which a SelectAddressScreen receives its injected members.
 */
package uz.unical.umid.extra.ui.my_addresses;

public interface SelectAddressScreen_GeneratedInjector {
  void injectSelectAddressScreen(SelectAddressScreen selectAddressScreen);
}
