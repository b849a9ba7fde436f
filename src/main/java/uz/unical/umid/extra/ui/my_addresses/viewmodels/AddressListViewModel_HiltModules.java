/*
 * Registers AddressListViewModel in two Dagger multibindings that share one string: a ViewModel
 * map entry bound to the injected instance, and a matching element of a string set.
 */
package uz.unical.umid.extra.ui.my_addresses.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddressListViewModel_HiltModules {
  private AddressListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.extra.ui.my_addresses.viewmodels.AddressListViewModel")
    public abstract ViewModel binds(AddressListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.extra.ui.my_addresses.viewmodels.AddressListViewModel";
    }
  }
}
