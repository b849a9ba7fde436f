/*
 * Binds OrderHistoryViewModel into Dagger's ViewModel map under its qualified class name and
 * contributes that same name to a string set through KeyModule.
 */
package uz.unical.umid.extra.ui.order_history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderHistoryViewModel_HiltModules {
  private OrderHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the KeyModule string must stay equal; a mismatch leaves the key without a
     * view model entry.
     */
    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.extra.ui.order_history.OrderHistoryViewModel")
    public abstract ViewModel binds(OrderHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.extra.ui.order_history.OrderHistoryViewModel";
    }
  }
}
