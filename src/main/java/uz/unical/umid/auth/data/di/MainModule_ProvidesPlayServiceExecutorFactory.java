/*
 * Dagger factory for MainModule.providesPlayServiceExecutor; get() calls the module each time, so
 * every call makes a new main-thread Executor.
 */
package uz.unical.umid.auth.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class MainModule_ProvidesPlayServiceExecutorFactory implements Factory<Executor> {
  private final MainModule module;

  public MainModule_ProvidesPlayServiceExecutorFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return providesPlayServiceExecutor(module);
  }

  public static MainModule_ProvidesPlayServiceExecutorFactory create(MainModule module) {
    return new MainModule_ProvidesPlayServiceExecutorFactory(module);
  }

  public static Executor providesPlayServiceExecutor(MainModule instance) {
    // Throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayServiceExecutor());
  }
}
