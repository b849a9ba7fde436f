/*
 * Serves the PaymentTypeViewModel key string as a Factory<String>. get() and the static provide()
 * both return KeyModule.provide() after checkNotNullFromProvides verifies the value is non-null.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentTypeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating INSTANCE until create() first touches it. One shared, stateless
   * factory is then reused.
   */
  private static final class InstanceHolder {
    private static final PaymentTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
