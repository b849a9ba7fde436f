/*
 * Wraps the DaoRate from its provider in a new RateDBPlug through a direct constructor call.
 */
package uz.unical.umid.database.local_data_sources.plugs;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.database.db.dao.DaoRate;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RateDBPlug_Factory implements Factory<RateDBPlug> {
  private final Provider<DaoRate> daoRateProvider;

  public RateDBPlug_Factory(Provider<DaoRate> daoRateProvider) {
    this.daoRateProvider = daoRateProvider;
  }

  // Every call fetches a DaoRate again and returns a new RateDBPlug.
  @Override
  public RateDBPlug get() {
    return newInstance(daoRateProvider.get());
  }

  public static RateDBPlug_Factory create(Provider<DaoRate> daoRateProvider) {
    return new RateDBPlug_Factory(daoRateProvider);
  }

  // Builds the plug from a DaoRate the caller already holds.
  public static RateDBPlug newInstance(DaoRate daoRate) {
    return new RateDBPlug(daoRate);
  }
}
