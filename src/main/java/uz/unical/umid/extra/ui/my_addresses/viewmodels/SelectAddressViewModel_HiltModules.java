/*
 * Adds SelectAddressViewModel to Dagger's string-keyed ViewModel map through BindsModule and lists
 * the same key string in a set through KeyModule; the two literals have to stay identical.
 */
package uz.unical.umid.extra.ui.my_addresses.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectAddressViewModel_HiltModules {
  private SelectAddressViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.extra.ui.my_addresses.viewmodels.SelectAddressViewModel")
    public abstract ViewModel binds(SelectAddressViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.extra.ui.my_addresses.viewmodels.SelectAddressViewModel";
    }
  }
}
