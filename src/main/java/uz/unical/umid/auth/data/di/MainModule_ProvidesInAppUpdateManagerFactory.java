/*
 * Dagger factory for MainModule.providesInAppUpdateManager: get() takes the context from its
 * provider and calls the module method, creating a new manager on every call since it keeps no
 * instance.
 */
package uz.unical.umid.auth.data.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesInAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvidesInAppUpdateManagerFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return providesInAppUpdateManager(module, contextProvider.get());
  }

  public static MainModule_ProvidesInAppUpdateManagerFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvidesInAppUpdateManagerFactory(module, contextProvider);
  }

  /**
   * Static form of get() that does the same work without a factory instance.
   */
  public static AppUpdateManager providesInAppUpdateManager(MainModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returned null, since the
    // binding is non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesInAppUpdateManager(context));
  }
}
