/*
 * Exposes OrderHistoryViewModel's key string as a Dagger Factory; one lazily created instance is
 * shared by every create() call.
 */
package uz.unical.umid.extra.ui.order_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with an exception if KeyModule.provide ever returns null, instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(OrderHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
