/*
 * Registers EntranceViewModel with Hilt through two Dagger modules: KeyModule adds the class name
 * to a set of String keys, and BindsModule puts the injected view model into a ViewModel map under
 * that same name.
 */
package uz.unical.umid.auth.ui.screens.entrance.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EntranceViewModel_HiltModules {
  private EntranceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.auth.ui.screens.entrance.view_models.EntranceViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string from KeyModule.provide, which ties this map entry to the set
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.auth.ui.screens.entrance.view_models.EntranceViewModel")
    public abstract ViewModel binds(EntranceViewModel vm);
  }
}
