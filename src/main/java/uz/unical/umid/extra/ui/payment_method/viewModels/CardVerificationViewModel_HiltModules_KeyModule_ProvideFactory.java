/*
 * Wraps the CardVerificationViewModel key string in a Factory<String>. get() delegates to the
 * static provide(), which calls KeyModule.provide() and rejects a null result through
 * checkNotNullFromProvides.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CardVerificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This is a lazy singleton. The INSTANCE field is initialised on the first create() call, and
   * all later calls return the same object.
   */
  private static final class InstanceHolder {
    private static final CardVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
