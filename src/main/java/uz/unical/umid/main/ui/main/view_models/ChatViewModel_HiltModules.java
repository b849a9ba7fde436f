/*
 * Registers ChatViewModel with Dagger in two parts: KeyModule adds its fully qualified class name
 * to a set of strings, and BindsModule puts the injected ChatViewModel into a map of ViewModel
 * keyed by that same string.
 */
package uz.unical.umid.main.ui.main.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "uz.unical.umid.main.ui.main.view_models.ChatViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.main.ui.main.view_models.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel viewModel);
  }
}
