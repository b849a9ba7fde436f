/*
 * Hands out a DaoAddress by taking a MainDB from its provider and giving it to
 * DatabaseModule.provideDaoAddress, with a null result rejected.
 */
package uz.unical.umid.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.unical.umid.database.db.MainDB;
import uz.unical.umid.database.db.dao.DaoAddress;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDaoAddressFactory implements Factory<DaoAddress> {
  private final DatabaseModule module;

  private final Provider<MainDB> mainDBProvider;

  public DatabaseModule_ProvideDaoAddressFactory(DatabaseModule module,
      Provider<MainDB> mainDBProvider) {
    this.module = module;
    this.mainDBProvider = mainDBProvider;
  }

  // The MainDB provider is read only here, not in the constructor, so the database is obtained
  // when a DaoAddress is first requested.
  @Override
  public DaoAddress get() {
    return provideDaoAddress(module, mainDBProvider.get());
  }

  public static DatabaseModule_ProvideDaoAddressFactory create(DatabaseModule module,
      Provider<MainDB> mainDBProvider) {
    return new DatabaseModule_ProvideDaoAddressFactory(module, mainDBProvider);
  }

  // Throws NullPointerException if provideDaoAddress returns null instead of passing the null on.
  public static DaoAddress provideDaoAddress(DatabaseModule instance, MainDB mainDB) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoAddress(mainDB));
  }
}
