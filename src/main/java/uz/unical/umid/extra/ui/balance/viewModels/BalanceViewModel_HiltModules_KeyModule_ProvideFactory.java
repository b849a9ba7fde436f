/*
 * Supplies the BalanceViewModel key string through a Factory. create returns one shared instance
 * kept in a nested holder class, which Java initializes on first use. get and provide both return
 * KeyModule.provide() after a non-null check.
 */
package uz.unical.umid.extra.ui.balance.viewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BalanceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BalanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
