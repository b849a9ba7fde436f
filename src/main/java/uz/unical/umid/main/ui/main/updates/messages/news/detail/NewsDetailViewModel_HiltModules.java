/*
 * Registers NewsDetailViewModel with Dagger through two modules. KeyModule adds the view model's
 * fully qualified class name to a set of strings, and BindsModule puts the view model into a map
 * of ViewModel entries under that same string.
 */
package uz.unical.umid.main.ui.main.updates.messages.news.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsDetailViewModel_HiltModules {
  private NewsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey below character for character, or a lookup by this name will not
      // reach the map entry.
      return "uz.unical.umid.main.ui.main.updates.messages.news.detail.NewsDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("uz.unical.umid.main.ui.main.updates.messages.news.detail.NewsDetailViewModel")
    public abstract ViewModel binds(NewsDetailViewModel vm);
  }
}
