/*
 * Registers AddCardViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule puts the view model into a Map<String, ViewModel>, and KeyModule adds the same name
 * to a Set<String>.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddCardViewModel_HiltModules {
  private AddCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule returns are identical text. Changing one without the other
     * leaves the map and the set out of step.
     */
    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.extra.ui.payment_method.viewModels.AddCardViewModel")
    public abstract ViewModel binds(AddCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.extra.ui.payment_method.viewModels.AddCardViewModel";
    }
  }
}
