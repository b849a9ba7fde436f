/*
 * Builds NewsDetailViewModel instances from a NotificationRepository. get() fetches a repository
 * from its provider and hands it to newInstance, so each call returns a new view model. create
 * wraps a provider, and newInstance serves callers that already hold a repository.
 */
package uz.unical.umid.main.ui.main.updates.messages.news.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.main.data.repositories.NotificationRepository;

public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  private final Provider<NotificationRepository> repositoryProvider;

  public NewsDetailViewModel_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    // The repository is requested at every get(), not once at construction, so the provider's
    // binding decides whether view models share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static NewsDetailViewModel_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new NewsDetailViewModel_Factory(repositoryProvider);
  }

  public static NewsDetailViewModel newInstance(NotificationRepository repository) {
    return new NewsDetailViewModel(repository);
  }
}
