/*
 * Contributes SafetyViewModel to Dagger multibindings under its fully qualified class name.
 * BindsModule adds the instance to a Map<String, ViewModel>, and KeyModule adds the same name to a
 * Set<String>.
 */
package uz.unical.umid.extra.ui.safety;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SafetyViewModel_HiltModules {
  private SafetyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.extra.ui.safety.SafetyViewModel")
    public abstract ViewModel binds(SafetyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.extra.ui.safety.SafetyViewModel";
    }
  }
}
