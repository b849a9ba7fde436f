/*
 * Supplies OrderHistoryRepository objects built from an OrderPort, an OrderDomainMapper and an
 * OrderUIDomainMapper. get pulls all three from stored providers on every call and passes them to
 * newInstance, which invokes the constructor. create is a static wrapper over the public
 * constructor.
 */
package uz.unical.umid.extra.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.domain.data.mappers.OrderDomainMapper;
import uz.unical.umid.domain.data.mappers.OrderUIDomainMapper;
import uz.unical.umid.network.network_data_source.ports.OrderPort;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderHistoryRepository_Factory implements Factory<OrderHistoryRepository> {
  private final Provider<OrderPort> orderPortProvider;

  // The two mapper providers have distinct types, so the compiler catches any mix-up between them
  // in the argument lists.
  private final Provider<OrderDomainMapper> orderDomainMapperProvider;

  private final Provider<OrderUIDomainMapper> orderUIDomainMapperProvider;

  public OrderHistoryRepository_Factory(Provider<OrderPort> orderPortProvider,
      Provider<OrderDomainMapper> orderDomainMapperProvider,
      Provider<OrderUIDomainMapper> orderUIDomainMapperProvider) {
    this.orderPortProvider = orderPortProvider;
    this.orderDomainMapperProvider = orderDomainMapperProvider;
    this.orderUIDomainMapperProvider = orderUIDomainMapperProvider;
  }

  @Override
  public OrderHistoryRepository get() {
    // Each call yields a new OrderHistoryRepository because newInstance always uses new; only the
    // injected parts may be shared.
    return newInstance(orderPortProvider.get(), orderDomainMapperProvider.get(), orderUIDomainMapperProvider.get());
  }

  public static OrderHistoryRepository_Factory create(Provider<OrderPort> orderPortProvider,
      Provider<OrderDomainMapper> orderDomainMapperProvider,
      Provider<OrderUIDomainMapper> orderUIDomainMapperProvider) {
    return new OrderHistoryRepository_Factory(orderPortProvider, orderDomainMapperProvider, orderUIDomainMapperProvider);
  }

  public static OrderHistoryRepository newInstance(OrderPort orderPort,
      OrderDomainMapper orderDomainMapper, OrderUIDomainMapper orderUIDomainMapper) {
    return new OrderHistoryRepository(orderPort, orderDomainMapper, orderUIDomainMapper);
  }
}
