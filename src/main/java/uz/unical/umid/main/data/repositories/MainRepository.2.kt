package uz.unical.umid.main.data.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.database.db.entity.TableNews
import uz.unical.umid.database.local_data_sources.ports.NotificationDBPort
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort
import uz.unical.umid.database.local_data_sources.ports.RateDBPort
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.mappers.AddressByTextEntityMapper
import uz.unical.umid.domain.data.mappers.AddressByTextUIMapper
import uz.unical.umid.domain.data.mappers.CabLocationUIMapper
import uz.unical.umid.domain.data.mappers.CardUIMapper
import uz.unical.umid.domain.data.mappers.NearestCarMapper
import uz.unical.umid.domain.data.mappers.OrderDomainMapper
import uz.unical.umid.domain.data.mappers.OrderEntityMapper
import uz.unical.umid.domain.data.mappers.OrderUIDomainMapper
import uz.unical.umid.domain.data.mappers.SafetyUIMapper
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UISafety
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.main.data.mappers.DirectionUIMapper
import uz.unical.umid.main.data.mappers.LocationUIMapper
import uz.unical.umid.main.data.mappers.MessageUIDomainMapper
import uz.unical.umid.main.data.mappers.RateEntityMapper
import uz.unical.umid.main.data.mappers.TariffUIMapper
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.network.data.main.order.request.RequestTariffs
import uz.unical.umid.network.network_data_source.plugs.NotificationPlug
import uz.unical.umid.network.network_data_source.plugs.SettingPlug
import uz.unical.umid.network.network_data_source.ports.AddressPort
import uz.unical.umid.network.network_data_source.ports.ChatPort
import uz.unical.umid.network.network_data_source.ports.OrderPort
import uz.unical.umid.network.network_data_source.ports.PaymentPort
import uz.unical.umid.network.network_data_source.ports.SettingPort
import uz.unical.umid.network.network_data_source.ports.SocketPort
import uz.unical.umid.network.network_data_source.ports.UserPort

/**
 * Opt-in is required because the explicitNulls option used by the decoder is marked experimental
 * in kotlinx.serialization.
 */
@OptIn(ExperimentalSerializationApi::class)
class MainRepository @Inject constructor(
        val datastorePort: DatastorePort,
        private val addressPort: AddressPort,
        private val orderPort: OrderPort,
        private val paymentPort: PaymentPort,
        private val userPort: UserPort,
        private val settingPort: SettingPort,
        private val tariffUIMapper: TariffUIMapper,
        private val cardUIMapper: CardUIMapper,
        private val locationUIMapper: LocationUIMapper,
        private val addressByTextUIMapper: AddressByTextUIMapper,
        private val addressByTextEntityMapper: AddressByTextEntityMapper,
        private val directionUIMapper: DirectionUIMapper,
        private val socketPort: SocketPort,
        private val chatPort: ChatPort,
        private val orderDBPort: OrderDBPort,
        private val rateDBPort: RateDBPort,
        private val cabLocationUIMapper: CabLocationUIMapper,
        private val orderDomainMapper: OrderDomainMapper,
        private val orderEntityMapper: OrderEntityMapper,
        private val orderUIDomainMapper: OrderUIDomainMapper,
        private val rateEntityMapper: RateEntityMapper,
        private val nearestCarMapper: NearestCarMapper,
        private val messageUIDomainMapper: MessageUIDomainMapper,
        private val safetyUIMapper: SafetyUIMapper,
        private val settingPlug: SettingPlug,
        private val newsPlug: NotificationPlug,
        private val notificationDBPort: NotificationDBPort,
        @ApplicationContext private val context: Context
) {
    // Missing fields become null for nullable properties, and invalid input values, such as null
    // for a non-null property or an unknown enum, fall back to the property default instead of
    // failing.
    private val decoder = Json{
        explicitNulls=false
        coerceInputValues=true
    }

        // Reads from the local notification table only, so it reflects what has already been
        // stored on the device.
        fun getUnseenNotifications(): Flow<List<TableNews>> = notificationDBPort.getUnseenNotifications()

        fun getCurrency(): Flow<String> {
                loadCurrency()
                return datastorePort.getCurrency()
        }

        // Emits the server currency and stores it; on failure emits the error message instead
        fun loadCurrency() = flow {
                try {
                        val currency = settingPlug.getSettings().data.currency
                        emit(currency)
                        setCurrency(currency!!)
                }catch(e:Exception){
                        // A null exception message becomes the text "null" here, not an empty
                        // value.
                        emit(e.message.toString())
                }
        }

        private suspend fun setCurrency(currency: String) {
                datastorePort.setCurrency(currency)
        }

        fun getIsFirstEnter(): Flow<Boolean> = datastorePort.getIsFirstEnter()
        suspend fun setIsFirstEnter(isFirstEnter: Boolean) {
                datastorePort.setIsFirstEnter(isFirstEnter)
        }

        // The Pick name here reads and writes the datastore's pin height value.
        fun getPickHeight(): Flow<Int> = datastorePort.getPinHeight()
        suspend fun setPickHeight(pinHeight: Int) {
                datastorePort.setPinHeight(pinHeight)
        }

        fun getUIUserProfile(): Flow<UIUserProfile> {
                return datastorePort.getUserProfile()
        }

        fun getUISafety(): Flow<UISafety> {
                return datastorePort.getSafety()
        }

        fun getReceiveMessage(): Flow<Boolean> {
                return datastorePort.getReceiveMessage()
        }

        suspend fun setUISafety(uiSafety: UISafety) {
                datastorePort.setSafety(uiSafety)
        }

        suspend fun setReceiveMessages(receiveMessages: Boolean) {
                datastorePort.setReceiveMessage(receiveMessages)
        }



        suspend fun getTariffs(
                sourceRequestLocation: UILocation,
                airConditioner: Boolean?,
                destinationRequestLocations: List<UILocation>,
                additionalFeatureIds: List<String>?,
                useBalance: Boolean?
        ): Flow<UIState<List<UITariff>>> = flow {
                // Loading is emitted inside the try, so every failure after it, whether in the
                // request or in mapping, ends as an error state rather than escaping the flow.
                try {
                        emit(UIState.Loading())
                        val result = orderPort.getTariffs(
                                RequestTariffs(
                                        sourceNetworkLocation=locationUIMapper.mapFromUI(sourceRequestLocation),
                                        airConditioner=airConditioner,
                                        destinationNetworkLocations = locationUIMapper.mapToDomainList(destinationRequestLocations),
                                        additionalFeatureIds = additionalFeatureIds,
                                        useBalance = useBalance,
                                )
                        )
                        // The mapper receives the response data as is, so an empty tariff list
                        // becomes an empty Success, not an error.
                        emit(UIState.Success(tariffUIMapper.mapToUIList(result.data)))
                }catch(e:Exception){
                    // Only serialization failures go to the remote log. The method name is sent
                    // just before the exception so the two entries can be matched.
                    if(e is SerializationException){
                            LogUtils.getInstance().send("getTariffs()")
                            LogUtils.getInstance().send(e)
                    }
                        e.printStackTrace()
                        // This is always the last emission on failure, and it replaces the Success
                        // that was never reached.
                        emit(e.error())
                }
        }

}
