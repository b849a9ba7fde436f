package uz.unical.umid.main.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.database.db.entity.EntityOrder
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.mappers.OrderEntityMapper
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.network.data.main.order.request.RequestOrderCancel
import uz.unical.umid.network.data.main.order.request.RequestUpdateOrderPaymentType
import uz.unical.umid.network.network_data_source.ports.OrderPort
import uz.unical.umid.network.network_data_source.ports.UserPort

class MainRepository(
    private val datastorePort: DatastorePort,
    val orderPort: OrderPort,
    private val userPort: UserPort,
    private val orderDBPort: OrderDBPort,
    val orderEntityMapper: OrderEntityMapper,
) {
    suspend fun insertAndDelete(uiOrder: UIOrder, id: String) {
        orderDBPort.insertAndDelete(orderEntityMapper.mapToEntity(uiOrder), id)
    }

    suspend fun getUser() {
        try {
            val data = userPort.getUser().data
            // A missing balance is stored as 0.0. If the request fails, the stored balance stays
            // as it was.
            datastorePort.setBalance(data.balance ?: 0.0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAgentIds(): Flow<UIState<List<String>>> = flow {
        // Collectors always get Loading first, then exactly one Success or Fail; the exception
        // itself is not passed on.
        emit(UIState.Loading())
        try {
            val data = userPort.getUser().data
            emit(UIState.Success(data.agentIds))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(UIState.Fail())
        }
    }

    suspend fun deleteOrder(id: String) {
        orderDBPort.delete(id)
    }

    suspend fun deleteAndEditActive(id: String) {
        orderDBPort.deleteAndEditActive(id)
    }

    fun getOrderCount(): Flow<Int> = orderDBPort.getCount()

    fun getActiveOrder(): Flow<UIOrder> = orderDBPort.getActive().map {
        orderEntityMapper.mapFromEntity(it)
    }

    fun getAllOrders(): Flow<List<UIOrder>> = orderDBPort.getAll().map {
        it.map(orderEntityMapper::mapFromEntity)
    }

    suspend fun insertOrder(entityOrder: EntityOrder) {
        orderDBPort.insert(entityOrder)
    }

    suspend fun cancelAllOrders() {
        // Any failure, including fetching the active orders, stops the loop, so the remaining
        // orders stay uncancelled. Every cancel sends the same fixed reason and no cancel ids.
        try {
            orderPort.orderActive().data.forEach { responseOrder ->
                orderPort.cancelOrder(
                    RequestOrderCancel(
                        orderId = responseOrder.id,
                        comment = "Sorry :(",
                        cancelReasonIds = emptyList()
                    )
                )
            }
        } catch (e: Exception) {
            // Only serialization failures go to LogUtils, with the method name sent first; other
            // errors are only printed.
            if (e is SerializationException) {
                LogUtils.getInstance().send("cancelAllOrders()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
        }
    }

    fun updateOrderPaymentType(
        orderId: String,
        paymentType: String,
        cardId: String?
    ): Flow<UIState<String>> = flow {
        // Loading is emitted inside the try, so a failure while emitting it is also reported as an
        // error state.
        try {
            emit(UIState.Loading())
            val response = orderPort.updateOrderPaymentType(
                request = RequestUpdateOrderPaymentType(
                    id = orderId,
                    paymentType = paymentType,
                    cardId = cardId
                )
            )
            emit(UIState.Success(response.data))
        } catch (e: Exception) {
            // Same logging rule as cancelAllOrders, but every failure still reaches the collector
            // through error().
            if (e is SerializationException) {
                LogUtils.getInstance().send("updateOrderPaymentType()")
                LogUtils.getInstance().send(e)
            }
            emit(e.error())
        }
    }

}
