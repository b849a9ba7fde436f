/*
 * Builds SelectAddressViewModel for Dagger: get() pulls an AddressRepository from the stored
 * provider at call time and passes it to newInstance, which calls the constructor. Each get()
 * makes a new view model.
 */
package uz.unical.umid.extra.ui.my_addresses.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.extra.data.repositories.AddressRepository;

public final class SelectAddressViewModel_Factory implements Factory<SelectAddressViewModel> {
  /**
   * Held as a provider so the repository is resolved on each get(), not when the factory is built.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  public SelectAddressViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public SelectAddressViewModel get() {
    return newInstance(addressRepositoryProvider.get());
  }

  public static SelectAddressViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new SelectAddressViewModel_Factory(addressRepositoryProvider);
  }

  public static SelectAddressViewModel newInstance(AddressRepository addressRepository) {
    return new SelectAddressViewModel(addressRepository);
  }
}
