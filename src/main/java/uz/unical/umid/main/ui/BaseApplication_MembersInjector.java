/*
 * Fills the SharedPreferences field of a BaseApplication object through Dagger's MembersInjector
 * contract, keeping a provider and resolving it only when injectMembers runs.
 */
package uz.unical.umid.main.ui;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseApplication_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseApplication_MembersInjector(sharedPreferencesProvider);
  }

  /**
   * Calls the provider's get once per invocation and stores the result unchecked, so a null from
   * the provider leaves the field null.
   */
  @Override
  public void injectMembers(BaseApplication instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(BaseApplication instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
