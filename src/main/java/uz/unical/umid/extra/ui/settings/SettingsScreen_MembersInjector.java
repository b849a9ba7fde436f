/*
 * Fills two SettingsScreen fields, networkObserver and sharedPrefs, from two stored Providers.
 * injectMembers asks each provider for a value once per call, the network observer first and the
 * shared preferences second. It hands each value to a static setter, and either setter can also be
 * called on its own to set just that field.
 */
package uz.unical.umid.extra.ui.settings;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;

public final class SettingsScreen_MembersInjector implements MembersInjector<SettingsScreen> {
  private final Provider<ConnectivityLiveData> networkObserverProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public SettingsScreen_MembersInjector(Provider<ConnectivityLiveData> networkObserverProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.networkObserverProvider = networkObserverProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<SettingsScreen> create(
      Provider<ConnectivityLiveData> networkObserverProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new SettingsScreen_MembersInjector(networkObserverProvider, sharedPrefsProvider);
  }

  @Override
  public void injectMembers(SettingsScreen instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
    // Runs after the network observer is set, so a failure in the preferences provider leaves
    // networkObserver already assigned.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectNetworkObserver(SettingsScreen instance,
      ConnectivityLiveData networkObserver) {
    instance.networkObserver = networkObserver;
  }

  public static void injectSharedPrefs(SettingsScreen instance, SharedPreferences sharedPrefs) {
    // Writes the field directly, so sharedPrefs needs at least package visibility in
    // SettingsScreen.
    instance.sharedPrefs = sharedPrefs;
  }
}
