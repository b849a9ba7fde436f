/*
 * Places CardVerificationViewModel into Dagger multibindings keyed by its fully qualified class
 * name. The abstract BindsModule contributes the instance to a Map<String, ViewModel>, and
 * KeyModule contributes the identical name to a Set<String>.
 */
package uz.unical.umid.extra.ui.payment_method.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardVerificationViewModel_HiltModules {
  private CardVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.extra.ui.payment_method.viewModels.CardVerificationViewModel")
    public abstract ViewModel binds(CardVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.extra.ui.payment_method.viewModels.CardVerificationViewModel";
    }
  }
}
