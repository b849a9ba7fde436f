/*
 * Builds an AddressDBPlug around the DaoAddress its provider supplies, calling the constructor
 * directly with no null check on the way.
 */
package uz.unical.umid.database.local_data_sources.plugs;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.database.db.dao.DaoAddress;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddressDBPlug_Factory implements Factory<AddressDBPlug> {
  private final Provider<DaoAddress> daoAddressProvider;

  public AddressDBPlug_Factory(Provider<DaoAddress> daoAddressProvider) {
    this.daoAddressProvider = daoAddressProvider;
  }

  // Each call makes a fresh AddressDBPlug and reads the DaoAddress provider again.
  @Override
  public AddressDBPlug get() {
    return newInstance(daoAddressProvider.get());
  }

  public static AddressDBPlug_Factory create(Provider<DaoAddress> daoAddressProvider) {
    return new AddressDBPlug_Factory(daoAddressProvider);
  }

  // Lets a caller that already holds a DaoAddress build the plug without a provider.
  public static AddressDBPlug newInstance(DaoAddress daoAddress) {
    return new AddressDBPlug(daoAddress);
  }
}
