/*
 * Wraps KeyModule.provide for SelectAddressViewModel as a stateless Factory<String>; get() and the
 * static provide() return the same key string.
 */
package uz.unical.umid.extra.ui.my_addresses.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(SelectAddressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
