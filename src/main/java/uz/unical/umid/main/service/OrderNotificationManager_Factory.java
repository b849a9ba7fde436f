/*
 * Supplies OrderNotificationManager objects for Dagger, building a new one on every get call
 * through a single shared factory.
 */
package uz.unical.umid.main.service;

import dagger.internal.Factory;

public final class OrderNotificationManager_Factory implements Factory<OrderNotificationManager> {
  @Override
  public OrderNotificationManager get() {
    return newInstance();
  }

  public static OrderNotificationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderNotificationManager newInstance() {
    return new OrderNotificationManager();
  }

  /**
   * The holder class defers creating the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final OrderNotificationManager_Factory INSTANCE = new OrderNotificationManager_Factory();
  }
}
