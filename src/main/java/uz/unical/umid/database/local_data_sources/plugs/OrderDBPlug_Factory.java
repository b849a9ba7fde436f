/*
 * Wraps the DaoOrder from its provider in a new OrderDBPlug, calling the constructor directly.
 */
package uz.unical.umid.database.local_data_sources.plugs;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.database.db.dao.DaoOrder;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderDBPlug_Factory implements Factory<OrderDBPlug> {
  private final Provider<DaoOrder> daoOrderProvider;

  public OrderDBPlug_Factory(Provider<DaoOrder> daoOrderProvider) {
    this.daoOrderProvider = daoOrderProvider;
  }

  // A fresh plug and a fresh provider read happen on every call; none is cached here.
  @Override
  public OrderDBPlug get() {
    return newInstance(daoOrderProvider.get());
  }

  public static OrderDBPlug_Factory create(Provider<DaoOrder> daoOrderProvider) {
    return new OrderDBPlug_Factory(daoOrderProvider);
  }

  // Builds the plug from a DaoOrder the caller already holds.
  public static OrderDBPlug newInstance(DaoOrder daoOrder) {
    return new OrderDBPlug(daoOrder);
  }
}
