/*
 * Exposes the string from NewsDetailViewModel_HiltModules.KeyModule.provide() as a
 * Factory<String>. create always returns one shared instance, and the static provide() checks the
 * key is non-null before returning it.
 */
package uz.unical.umid.main.ui.main.updates.messages.news.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewsDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on the first call to create, and the JVM makes that
   * initialization thread-safe.
   */
  private static final class InstanceHolder {
    private static final NewsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
