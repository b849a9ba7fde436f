/*
 * Registers ActivityViewModel with Dagger under its fully qualified class name. KeyModule adds
 * that name to a multibound Set<String>, and BindsModule puts the view model into a Map<String,
 * ViewModel> under the same string. The two strings must match exactly for a key to find its map
 * entry.
 */
package uz.unical.umid.auth.ui.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivityViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    /**
     * Never instantiated; its single method is static.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.auth.ui.activity.ActivityViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.auth.ui.activity.ActivityViewModel")
    public abstract ViewModel binds(ActivityViewModel vm);
  }

  private ActivityViewModel_HiltModules() {
  }
}
