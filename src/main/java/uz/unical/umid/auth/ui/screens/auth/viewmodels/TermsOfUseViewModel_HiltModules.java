/*
 * Registers TermsOfUseViewModel with Dagger under its fully qualified class name. KeyModule adds
 * the name to a multibound Set<String>, and BindsModule binds the view model into a Map<String,
 * ViewModel> under that same string. The two literals must stay identical.
 */
package uz.unical.umid.auth.ui.screens.auth.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TermsOfUseViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.auth.ui.screens.auth.viewmodels.TermsOfUseViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.auth.ui.screens.auth.viewmodels.TermsOfUseViewModel")
    public abstract ViewModel binds(TermsOfUseViewModel vm);
  }

  private TermsOfUseViewModel_HiltModules() {
  }
}
