/*
 * Produces a DaoRate from the MainDB its provider returns, through DatabaseModule.provideDaoRate,
 * and fails on a null result.
 */
package uz.unical.umid.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.unical.umid.database.db.MainDB;
import uz.unical.umid.database.db.dao.DaoRate;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDaoRateFactory implements Factory<DaoRate> {
  private final DatabaseModule module;

  private final Provider<MainDB> mainDBProvider;

  public DatabaseModule_ProvideDaoRateFactory(DatabaseModule module,
      Provider<MainDB> mainDBProvider) {
    this.module = module;
    this.mainDBProvider = mainDBProvider;
  }

  // Nothing is kept between calls: each get() asks the MainDB provider and the module anew.
  @Override
  public DaoRate get() {
    return provideDaoRate(module, mainDBProvider.get());
  }

  public static DatabaseModule_ProvideDaoRateFactory create(DatabaseModule module,
      Provider<MainDB> mainDBProvider) {
    return new DatabaseModule_ProvideDaoRateFactory(module, mainDBProvider);
  }

  // Direct path for callers that already hold a MainDB; a null from provideDaoRate raises
  // NullPointerException.
  public static DaoRate provideDaoRate(DatabaseModule instance, MainDB mainDB) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoRate(mainDB));
  }
}
