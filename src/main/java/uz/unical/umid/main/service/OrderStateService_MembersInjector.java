/*
 * Fills the two dependency fields of an OrderStateService object. The constructor or create stores
 * a Provider for each, and injectMembers pulls one value from each provider and writes it through
 * a static setter that assigns the field directly.
 */
package uz.unical.umid.main.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import uz.unical.umid.main.data.repositories.MainRepository;

public final class OrderStateService_MembersInjector implements MembersInjector<OrderStateService> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<OrderNotificationManager> orderNotificationManagerProvider;

  public OrderStateService_MembersInjector(Provider<MainRepository> mainRepositoryProvider,
      Provider<OrderNotificationManager> orderNotificationManagerProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.orderNotificationManagerProvider = orderNotificationManagerProvider;
  }

  public static MembersInjector<OrderStateService> create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<OrderNotificationManager> orderNotificationManagerProvider) {
    return new OrderStateService_MembersInjector(mainRepositoryProvider, orderNotificationManagerProvider);
  }

  /**
   * Sets the repository first, then the notification manager; each get is called once per call,
   * and a null result is stored as is.
   */
  @Override
  public void injectMembers(OrderStateService instance) {
    injectMainRepository(instance, mainRepositoryProvider.get());
    injectOrderNotificationManager(instance, orderNotificationManagerProvider.get());
  }

  /**
   * The public static setters let a single field be assigned without a MembersInjector instance;
   * repeated calls overwrite the field.
   */
  public static void injectMainRepository(OrderStateService instance,
      MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }

  public static void injectOrderNotificationManager(OrderStateService instance,
      OrderNotificationManager orderNotificationManager) {
    instance.orderNotificationManager = orderNotificationManager;
  }
}
