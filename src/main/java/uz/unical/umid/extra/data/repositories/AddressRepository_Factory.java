/*
 * Supplies AddressRepository objects to Dagger by pulling an AddressPort, an AddressUIMapper and
 * an AddressByTextUIMapper from the providers given to the constructor and passing them to the
 * repository constructor. The factory keeps the providers rather than their values, so each get
 * resolves all three again and builds a new repository. newInstance skips the providers for
 * callers that already hold the parts.
 */
package uz.unical.umid.extra.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.domain.data.mappers.AddressByTextUIMapper;
import uz.unical.umid.extra.data.mappers.AddressUIMapper;
import uz.unical.umid.network.network_data_source.ports.AddressPort;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<AddressPort> addressPortProvider;

  private final Provider<AddressUIMapper> addressUIMapperProvider;

  private final Provider<AddressByTextUIMapper> addressByTextUIMapperProvider;

  public AddressRepository_Factory(Provider<AddressPort> addressPortProvider,
      Provider<AddressUIMapper> addressUIMapperProvider,
      Provider<AddressByTextUIMapper> addressByTextUIMapperProvider) {
    this.addressPortProvider = addressPortProvider;
    this.addressUIMapperProvider = addressUIMapperProvider;
    this.addressByTextUIMapperProvider = addressByTextUIMapperProvider;
  }

  @Override
  public AddressRepository get() {
    // Java evaluates arguments left to right, so the port provider is asked first, then the
    // address mapper, then the by-text mapper.
    return newInstance(addressPortProvider.get(), addressUIMapperProvider.get(), addressByTextUIMapperProvider.get());
  }

  // Unlike the shared mapper factory, create builds a new factory on every call.
  public static AddressRepository_Factory create(Provider<AddressPort> addressPortProvider,
      Provider<AddressUIMapper> addressUIMapperProvider,
      Provider<AddressByTextUIMapper> addressByTextUIMapperProvider) {
    return new AddressRepository_Factory(addressPortProvider, addressUIMapperProvider, addressByTextUIMapperProvider);
  }

  public static AddressRepository newInstance(AddressPort addressPort,
      AddressUIMapper addressUIMapper, AddressByTextUIMapper addressByTextUIMapper) {
    return new AddressRepository(addressPort, addressUIMapper, addressByTextUIMapper);
  }
}
