/*
 * Provides, as a Dagger factory, the string from
 * AddAddressViewModel_HiltModules.KeyModule.provide; provide checks it and throws a
 * NullPointerException when it is null.
 */
package uz.unical.umid.extra.ui.my_addresses.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance is created once, on first access to InstanceHolder, and then reused.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddAddressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
