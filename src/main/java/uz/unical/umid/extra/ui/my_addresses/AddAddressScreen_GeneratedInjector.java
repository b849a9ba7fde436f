/*
 * Declares the one method through which an AddAddressScreen receives its injected members.
 */
package uz.unical.umid.extra.ui.my_addresses;

public interface AddAddressScreen_GeneratedInjector {
  void injectAddAddressScreen(AddAddressScreen addAddressScreen);
}
