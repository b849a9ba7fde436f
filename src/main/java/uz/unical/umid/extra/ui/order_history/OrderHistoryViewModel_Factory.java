/*
 * Creates OrderHistoryViewModel instances for Dagger: get() resolves an OrderHistoryRepository
 * from its provider and passes it to newInstance, which invokes the constructor. create() wraps a
 * provider in a new factory, and newInstance can also be called directly with a repository.
 */
package uz.unical.umid.extra.ui.order_history;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.extra.data.repositories.OrderHistoryRepository;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  private final Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;

  public OrderHistoryViewModel_Factory(
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider) {
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    // A fresh view model on every call; no instance is cached here.
    return newInstance(orderHistoryRepositoryProvider.get());
  }

  public static OrderHistoryViewModel_Factory create(
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider) {
    return new OrderHistoryViewModel_Factory(orderHistoryRepositoryProvider);
  }

  public static OrderHistoryViewModel newInstance(OrderHistoryRepository orderHistoryRepository) {
    return new OrderHistoryViewModel(orderHistoryRepository);
  }
}
