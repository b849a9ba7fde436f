/*
 * Produces a DaoOrder from the MainDB its provider returns, through
 * DatabaseModule.provideDaoOrder, and fails on a null result.
 */
package uz.unical.umid.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.unical.umid.database.db.MainDB;
import uz.unical.umid.database.db.dao.DaoOrder;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDaoOrderFactory implements Factory<DaoOrder> {
  private final DatabaseModule module;

  private final Provider<MainDB> mainDBProvider;

  public DatabaseModule_ProvideDaoOrderFactory(DatabaseModule module,
      Provider<MainDB> mainDBProvider) {
    this.module = module;
    this.mainDBProvider = mainDBProvider;
  }

  // Reads the MainDB provider at call time, so each get() repeats both the provider call and the
  // module call.
  @Override
  public DaoOrder get() {
    return provideDaoOrder(module, mainDBProvider.get());
  }

  public static DatabaseModule_ProvideDaoOrderFactory create(DatabaseModule module,
      Provider<MainDB> mainDBProvider) {
    return new DatabaseModule_ProvideDaoOrderFactory(module, mainDBProvider);
  }

  // Lets a caller with a MainDB in hand get the DaoOrder directly; a null from the module raises
  // NullPointerException.
  public static DaoOrder provideDaoOrder(DatabaseModule instance, MainDB mainDB) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoOrder(mainDB));
  }
}
