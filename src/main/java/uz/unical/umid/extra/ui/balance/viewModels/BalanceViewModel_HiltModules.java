/*
 * Registers BalanceViewModel in two multibindings. BindsModule puts the instance into a map of
 * ViewModel values under the class's full name, and KeyModule adds the same name to a set of
 * strings. The two string literals must stay identical so that the map key matches the set entry.
 */
package uz.unical.umid.extra.ui.balance.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BalanceViewModel_HiltModules {
  private BalanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.extra.ui.balance.viewModels.BalanceViewModel")
    public abstract ViewModel binds(BalanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.extra.ui.balance.viewModels.BalanceViewModel";
    }
  }
}
