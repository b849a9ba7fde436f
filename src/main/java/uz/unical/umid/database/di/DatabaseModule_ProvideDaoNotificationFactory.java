/*
 * Yields a DaoNotification by fetching a MainDB from its provider and handing it to
 * DatabaseModule.provideDaoNotification, refusing a null return.
 */
package uz.unical.umid.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.unical.umid.database.db.MainDB;
import uz.unical.umid.database.db.dao.DaoNotification;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDaoNotificationFactory implements Factory<DaoNotification> {
  private final DatabaseModule module;

  private final Provider<MainDB> mainDBProvider;

  public DatabaseModule_ProvideDaoNotificationFactory(DatabaseModule module,
      Provider<MainDB> mainDBProvider) {
    this.module = module;
    this.mainDBProvider = mainDBProvider;
  }

  // Each call reads the MainDB provider again and runs the module method again; nothing is cached
  // in this factory.
  @Override
  public DaoNotification get() {
    return provideDaoNotification(module, mainDBProvider.get());
  }

  // Does the same as the public constructor; neither touches a provider, so building the factory
  // obtains no database.
  public static DatabaseModule_ProvideDaoNotificationFactory create(DatabaseModule module,
      Provider<MainDB> mainDBProvider) {
    return new DatabaseModule_ProvideDaoNotificationFactory(module, mainDBProvider);
  }

  // Throws NullPointerException when provideDaoNotification gives back null.
  public static DaoNotification provideDaoNotification(DatabaseModule instance, MainDB mainDB) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoNotification(mainDB));
  }
}
