/*
 * Supplies the IO CoroutineDispatcher by calling dispatcherIO on the stored CommonModule for each
 * get. checkNotNullFromProvides throws if the module returns null, so callers never receive null.
 */
package uz.unical.umid.core.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommonModule_DispatcherIOFactory implements Factory<CoroutineDispatcher> {
  private final CommonModule module;

  public CommonModule_DispatcherIOFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return dispatcherIO(module);
  }

  public static CommonModule_DispatcherIOFactory create(CommonModule module) {
    return new CommonModule_DispatcherIOFactory(module);
  }

  public static CoroutineDispatcher dispatcherIO(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dispatcherIO());
  }
}
