/*
 * Supplies a MainDB to Dagger by taking a Context from its provider and passing it to
 * DatabaseModule.mainDB, then rejecting a null result.
 */
package uz.unical.umid.database.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.unical.umid.database.db.MainDB;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_MainDBFactory implements Factory<MainDB> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_MainDBFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Keeps no instance of its own, so every call fetches the Context again and asks the module for
  // MainDB once more.
  @Override
  public MainDB get() {
    return mainDB(module, contextProvider.get());
  }

  public static DatabaseModule_MainDBFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_MainDBFactory(module, contextProvider);
  }

  // Usable without a factory when a Context is already at hand; throws NullPointerException if the
  // module returns null.
  public static MainDB mainDB(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.mainDB(context));
  }
}
