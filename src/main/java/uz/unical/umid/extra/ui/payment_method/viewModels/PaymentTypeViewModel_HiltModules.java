/*
 * Adds PaymentTypeViewModel to Dagger multibindings keyed by its fully qualified class name.
 * BindsModule binds the instance into a Map<String, ViewModel>, and KeyModule puts the same string
 * into a Set<String>.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentTypeViewModel_HiltModules {
  private PaymentTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must read exactly like the string in KeyModule.provide(). A rename or package
     * move has to update both.
     */
    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.extra.ui.payment_method.viewModels.PaymentTypeViewModel")
    public abstract ViewModel binds(PaymentTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.extra.ui.payment_method.viewModels.PaymentTypeViewModel";
    }
  }
}
