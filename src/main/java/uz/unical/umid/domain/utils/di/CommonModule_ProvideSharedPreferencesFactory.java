/*
 * Supplies a SharedPreferences on each get() by taking a Context from the held provider and
 * passing it to CommonModule's provideSharedPreferences. The static create and
 * provideSharedPreferences let callers build the factory or get the value without an instance.
 */
package uz.unical.umid.domain.utils.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static CommonModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands back
    // null.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideSharedPreferences(context));
  }
}
