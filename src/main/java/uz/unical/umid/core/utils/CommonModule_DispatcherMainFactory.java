/*
 * Supplies the main CoroutineDispatcher by delegating each get to CommonModule.dispatcherMain. The
 * result passes through checkNotNullFromProvides, which throws on a null return rather than
 * handing null to consumers.
 */
package uz.unical.umid.core.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommonModule_DispatcherMainFactory implements Factory<CoroutineDispatcher> {
  private final CommonModule module;

  public CommonModule_DispatcherMainFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return dispatcherMain(module);
  }

  public static CommonModule_DispatcherMainFactory create(CommonModule module) {
    return new CommonModule_DispatcherMainFactory(module);
  }

  public static CoroutineDispatcher dispatcherMain(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dispatcherMain());
  }
}
