/*
 * Builds AddressUIMapper objects for Dagger, with no dependencies to resolve; create hands out one
 * shared factory, and every get or newInstance call constructs a fresh mapper.
 */
package uz.unical.umid.extra.data.mappers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressUIMapper_Factory implements Factory<AddressUIMapper> {
  @Override
  public AddressUIMapper get() {
    return newInstance();
  }

  public static AddressUIMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressUIMapper newInstance() {
    return new AddressUIMapper();
  }

  private static final class InstanceHolder {
    private static final AddressUIMapper_Factory INSTANCE = new AddressUIMapper_Factory();
  }
}
