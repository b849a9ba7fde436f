/*
 * Registers ProfileViewModel with Dagger multibindings using its fully qualified class name.
 * BindsModule contributes the view model to a Map<String, ViewModel>, and KeyModule adds that same
 * name to a Set<String>.
 */
package uz.unical.umid.extra.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is the same string KeyModule.provide() returns. If they drift apart, the map entry
     * and the set entry no longer correspond.
     */
    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.extra.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.extra.ui.profile.ProfileViewModel";
    }
  }
}
