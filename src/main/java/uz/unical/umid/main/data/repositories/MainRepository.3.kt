package uz.unical.umid.main.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.mappers.AddressByTextEntityMapper
import uz.unical.umid.domain.data.mappers.AddressByTextUIMapper
import uz.unical.umid.domain.data.mappers.CardUIMapper
import uz.unical.umid.domain.data.mappers.OrderDomainMapper
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.main.data.mappers.LocationUIMapper
import uz.unical.umid.network.network_data_source.ports.AddressPort
import uz.unical.umid.network.network_data_source.ports.OrderPort
import uz.unical.umid.network.network_data_source.ports.PaymentPort
import uz.unical.umid.network.network_data_source.ports.UserPort
import uz.unical.umid.network.utils.Constants

/**
 * Combines the network ports, the datastore and the local order database. Most order edits write
 * only to the local database and do not call the server.
 */
class MainRepository(
    private val datastorePort: DatastorePort,
    private val addressPort: AddressPort,
    private val orderPort: OrderPort,
    private val paymentPort: PaymentPort,
    private val userPort: UserPort,
    private val cardUIMapper: CardUIMapper,
    private val locationUIMapper: LocationUIMapper,
    private val addressByTextUIMapper: AddressByTextUIMapper,
    private val addressByTextEntityMapper: AddressByTextEntityMapper,
    private val orderDBPort: OrderDBPort,
    private val orderDomainMapper: OrderDomainMapper,
) {

    suspend fun updateUserLocation(uiLocation: UILocation) {
        try {
            // Mapping sits inside the try, so a mapping failure is swallowed just like a network
            // failure and the location is simply not sent.
            val location = locationUIMapper.mapFromUI(uiLocation)
            userPort.updateUserLocation(location)
        } catch (e: Exception) {
            // Only serialization failures are reported to LogUtils. Every exception is still
            // printed and never rethrown.
            if (e is SerializationException) {
                LogUtils.getInstance().send("updateUserLocation()")
                LogUtils.getInstance().send(e)
            }
            e.printStackTrace()
        }
    }

    suspend fun updateOrderState(id: String, orderState: String) {
        orderDBPort.updateOrderState(id, orderState)
    }

    suspend fun setLeftDuration(id: String, duration: Int) {
        orderDBPort.setLeftDuration(id, duration)
    }

    suspend fun setUseBalance(useBalance: Boolean) {
        orderDBPort.setUseBalance(useBalance)
    }

    fun getUseBalance() = orderDBPort.getUseBalance()

    fun getBalance() = datastorePort.getBalance()

    suspend fun updateYourLocation(id: String, uiLocationWithAddress: UILocationWithAddress) {
        orderDBPort.updateSourceLocation(
            id = id,
            location = addressByTextEntityMapper.mapToEntity(uiLocationWithAddress)
        )
    }

    suspend fun updateDestinationLocations(
        id: String,
        destinationList: List<UILocationWithAddress>
    ) {
        orderDBPort.updateDestinationLocations(
            id = id,
            list = addressByTextEntityMapper.mapToEntityList(destinationList)
        )
    }

    // Reloads the order from the server and stores it locally.
    suspend fun updateDestinationReached(id: String, index: Int, isReached: Boolean) {
        // A failure in the fetch, the mapping or the insert is only printed, so the locally stored
        // order stays as it was.
        try {
            val order = orderDomainMapper.mapFromNetwork(orderPort.getOrderById(id).data)
            orderDBPort.insert(order)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateAirCondition(id: String, airCondition: Boolean) {
        orderDBPort.updateAirCondition(id, airCondition)
    }

    suspend fun updatePaymentType(
        id: String,
        paymentType: String,
        cardId: String,
        cardNumber: String,
    ) {
        orderDBPort.updatePaymentType(id, paymentType, cardId, cardNumber)
    }

    suspend fun updateTariff(
        id: String,
        tariffId: String,
        tariffName: String,
        price: Double,
    ) {
        orderDBPort.updateTariff(id, tariffId, tariffName, price)
    }

    suspend fun updateIsForSomeone(
        id: String,
        isForSomeone: Boolean,
        someoneName: String,
        someonePhoneNumber: String
    ) {
        orderDBPort.updateIsForSomeone(id, isForSomeone, someoneName, someonePhoneNumber)
    }

    suspend fun updateComment(id: String, comment: String) {
        orderDBPort.updateComment(id, comment)
    }

    /**
     * A null or blank name gives Constants.unknownLocation, and any other name is trimmed. Any
     * exception also gives Constants.unknownLocation, so this never throws to the caller.
     */
    suspend fun getAddress(latitude: Double, longitude: Double): String {
        try {
            return addressPort.getAddressName(latitude, longitude).data.name.takeIf {
                !it.isNullOrBlank()
            }?.trim() ?: Constants.unknownLocation
        } catch (e: Exception) {
            // Only serialization failures go to LogUtils, tagged with the method name first so the
            // two entries can be matched. Other exceptions are dropped silently.
            if (e is SerializationException) {
                LogUtils.getInstance().send("getAddress()")
                LogUtils.getInstance().send(e)
            }
        }
        return Constants.unknownLocation
    }

    fun getAddressesByText(search: String = ""): Flow<UIState<List<UIAddressByText>>> = flow {
        try {
            // Collectors always see Loading first, then exactly one Success or error state.
            emit(UIState.Loading())
            val data = addressPort.searchAddressByText(search).data
            emit(UIState.Success(addressByTextUIMapper.mapToUIList(data)))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("getAddressesByText()")
                LogUtils.getInstance().send(e)
            }
            emit(error(e))
        }
    }

    fun getAllCard(): Flow<List<UICard>> = flow {
        try {
            emit(cardUIMapper.mapToUIList(paymentPort.getAllCards().data))
        } catch (e: Exception) {
            if (e is SerializationException) {
                LogUtils.getInstance().send("getAllCard()")
                LogUtils.getInstance().send(e)
            }
            // On failure the flow emits an empty list, so a collector cannot tell a failed request
            // from an account with no cards.
            emit(emptyList())
        }
    }

}
