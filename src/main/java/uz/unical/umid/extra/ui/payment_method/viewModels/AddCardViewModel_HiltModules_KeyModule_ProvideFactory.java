/*
 * Exposes the AddCardViewModel key string as a Factory<String>. Both get() and the static
 * provide() go through KeyModule.provide() and checkNotNullFromProvides, which throws if the
 * module returns null.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddCardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded the first time create() reads it. Every create() call therefore
   * returns this one stateless instance.
   */
  private static final class InstanceHolder {
    private static final AddCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
