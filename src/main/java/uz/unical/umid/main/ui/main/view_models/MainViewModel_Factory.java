/*
 * Builds a MainViewModel in two steps: the constructor gets the repository, the
 * LocationWithAddressUIMapper and a Context, then MainViewModel_MembersInjector assigns the two
 * CoroutineDispatcher fields. Each get() call pulls fresh values from all five providers, so the
 * scoping of those providers decides whether any instance is shared. create takes the same
 * providers as the constructor, while newInstance covers only the constructor step.
 */
package uz.unical.umid.main.ui.main.view_models;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import uz.unical.umid.main.data.mappers.LocationWithAddressUIMapper;
import uz.unical.umid.main.data.repositories.MainRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<LocationWithAddressUIMapper> locationWithAddressUIMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> iOProvider;

  private final Provider<CoroutineDispatcher> dEFAULTProvider;

  public MainViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<LocationWithAddressUIMapper> locationWithAddressUIMapperProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> iOProvider,
      Provider<CoroutineDispatcher> dEFAULTProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.locationWithAddressUIMapperProvider = locationWithAddressUIMapperProvider;
    this.contextProvider = contextProvider;
    this.iOProvider = iOProvider;
    this.dEFAULTProvider = dEFAULTProvider;
  }

  @Override
  public MainViewModel get() {
    // The object is constructed first, and IO and DEFAULT are only assigned on the returned
    // instance afterwards, so neither is set yet while MainViewModel's constructor and
    // initializers run.
    MainViewModel instance = newInstance(mainRepositoryProvider.get(), locationWithAddressUIMapperProvider.get(), contextProvider.get());
    MainViewModel_MembersInjector.injectIO(instance, iOProvider.get());
    MainViewModel_MembersInjector.injectDEFAULT(instance, dEFAULTProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider,
      Provider<LocationWithAddressUIMapper> locationWithAddressUIMapperProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> iOProvider,
      Provider<CoroutineDispatcher> dEFAULTProvider) {
    return new MainViewModel_Factory(mainRepositoryProvider, locationWithAddressUIMapperProvider, contextProvider, iOProvider, dEFAULTProvider);
  }

  /**
   * This method skips field injection, so a MainViewModel made only here has IO and DEFAULT
   * unassigned unless the caller injects them.
   */
  public static MainViewModel newInstance(MainRepository mainRepository,
      LocationWithAddressUIMapper locationWithAddressUIMapper, Context context) {
    return new MainViewModel(mainRepository, locationWithAddressUIMapper, context);
  }
}
