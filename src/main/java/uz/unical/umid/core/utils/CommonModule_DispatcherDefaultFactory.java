/*
 * Supplies the default CoroutineDispatcher from the held CommonModule each time get runs. The
 * static dispatcherDefault passes the module's result through checkNotNullFromProvides, so a null
 * return throws instead of reaching consumers.
 */
package uz.unical.umid.core.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommonModule_DispatcherDefaultFactory implements Factory<CoroutineDispatcher> {
  private final CommonModule module;

  public CommonModule_DispatcherDefaultFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return dispatcherDefault(module);
  }

  public static CommonModule_DispatcherDefaultFactory create(CommonModule module) {
    return new CommonModule_DispatcherDefaultFactory(module);
  }

  public static CoroutineDispatcher dispatcherDefault(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dispatcherDefault());
  }
}
