/*
 * Supplies, as a Dagger Factory of String, the value returned by
 * SettingsViewModel_HiltModules.KeyModule.provide(), which checkNotNullFromProvides rejects if
 * null.
 */
package uz.unical.umid.extra.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The class keeps no state, so one instance serves every caller; the JVM builds it on the
     * first access to InstanceHolder.
     */
    private static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
