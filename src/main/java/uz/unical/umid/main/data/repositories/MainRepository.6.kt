package uz.unical.umid.main.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort
import uz.unical.umid.domain.data.mappers.OrderDomainMapper
import uz.unical.umid.domain.data.mappers.OrderEntityMapper
import uz.unical.umid.domain.data.mappers.OrderUIDomainMapper
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.network.data.main.order.request.RequestSetToken
import uz.unical.umid.network.network_data_source.ports.OrderPort

// Order-related operations: fetching, refreshing and storing orders, plus token setup.
class MainRepository @Inject constructor(
    private val orderPort: OrderPort,
    private val orderDBPort: OrderDBPort,
    private val orderDomainMapper: OrderDomainMapper,
    private val orderEntityMapper: OrderEntityMapper,
    private val orderUIDomainMapper: OrderUIDomainMapper,
) {

    /**
     * Emits exactly one state, success or error, with no Loading first.
     */
    suspend fun getOrderById(id: String): Flow<UIState<UIOrder>> {
        return flow {
            try {
                emit(
                    UIState.Success(
                        orderUIDomainMapper.mapToUI(
                            orderPort.getOrderById(id).data
                        )
                    )
                )
            } catch (e: Exception) {
                emit(e.error())
            }
        }
    }

    /**
     * Emits Loading, then exactly one success or error state.
     */
    fun getOrderAndUpdate(id: String): Flow<UIState<UIOrder>> {
        return flow {
            try {
                emit(UIState.Loading())
                val response = orderPort.getOrderById(id)
                emit(
                    UIState.Success(
                        orderUIDomainMapper.mapToUI(response.data)
                    )
                )
            } catch (e: Exception) {
                // Only serialization failures are sent to LogUtils; every exception still ends as
                // an error state for the collector.
                if (e is SerializationException) {
                    LogUtils.getInstance().send("getOrderAndUpdate()")
                    LogUtils.getInstance().send(e)
                }
                emit(e.error())
            }
        }
    }

    suspend fun deleteAllOrdersExceptTemp() {
        orderDBPort.deleteAllExceptTemp()
    }

    suspend fun insertOrder(uiOrder: UIOrder) {
        orderDBPort.insert(
            orderEntityMapper.mapToEntity(uiOrder)
        )
    }

    fun getActiveOrders(): Flow<UIState<List<UIOrder>>> {
        return flow {
            try {
                emit(UIState.Loading())
                val networkResponse = orderPort.orderActive()
                // A failure while writing locations is only printed, so the order list below is
                // still mapped and emitted.
                try {
                    orderDomainMapper
                        .mapFromNetworkList(networkResponse.data).forEach {
                            // Only the stored location fields of each order are overwritten,
                            // matched by its id.
                            orderDBPort.updateDestinationLocations(it.id, it.destinationLocations)
                            orderDBPort.updateSourceLocation(it.id, it.sourceLocation)
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val response = orderUIDomainMapper
                    .mapToUIList(networkResponse.data)
                    .map {
                        // Every order gets the same time, taken from the response's server time
                        // rather than from the order itself.
                        it.time = networkResponse.time.formatToLongDate(Utilities.server)
                        it
                    }
                emit(UIState.Success(response))
            } catch (e: Exception) {
                if (e is SerializationException) {
                    LogUtils.getInstance().send("getActiveOrders()")
                    LogUtils.getInstance().send(e)
                }
                emit(e.error())
            }
        }
    }

    suspend fun setToken(token: String): Any {
        return try {
            orderPort.setToken(RequestSetToken(token))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("setToken()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
            // On failure this returns Unit instead of throwing, so callers receive either the
            // port's response or Unit.
            Unit
        }
    }
}
