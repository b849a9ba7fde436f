/*
 * Registers AuthViewModel with Dagger under its fully qualified class name. KeyModule contributes
 * the name to a multibound Set<String>, and BindsModule maps the same string to the view model in
 * a Map<String, ViewModel>. Renaming or moving the class without updating both strings would leave
 * the key unable to find its entry.
 */
package uz.unical.umid.auth.ui.screens.auth.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    /**
     * Never instantiated; Dagger calls the static provide method directly.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.auth.ui.screens.auth.viewmodels.AuthViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.auth.ui.screens.auth.viewmodels.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }

  private AuthViewModel_HiltModules() {
  }
}
