/*
 * Declares the one method through which an AddressesListScreen receives its injected members.
 */
package uz.unical.umid.extra.ui.my_addresses;

public interface AddressesListScreen_GeneratedInjector {
  void injectAddressesListScreen(AddressesListScreen addressesListScreen);
}
