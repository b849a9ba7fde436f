/*
 * Registers AddAddressViewModel with Dagger multibindings: BindsModule maps the class-name string
 * to the injected view model, and KeyModule adds the same string to a set of keys.
 */
package uz.unical.umid.extra.ui.my_addresses.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddAddressViewModel_HiltModules {
  private AddAddressViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.extra.ui.my_addresses.viewmodels.AddAddressViewModel")
    public abstract ViewModel binds(AddAddressViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule character for character, or this key will not
      // match any map entry.
      return "uz.unical.umid.extra.ui.my_addresses.viewmodels.AddAddressViewModel";
    }
  }
}
