package uz.unical.umid.main.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import uz.unical.umid.core.data.UIState
import uz.unical.umid.database.db.entity.EntityAdditionalFeatures
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort
import uz.unical.umid.domain.data.mappers.NearestCarMapper
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.main.data.models.UIRateReason
import uz.unical.umid.network.data.main.order.request.NetworkLocation
import uz.unical.umid.network.data.main.order.request.RequestNearestCars
import uz.unical.umid.network.network_data_source.ports.OrderPort

class MainRepository @Inject constructor(
    internal val orderPort: OrderPort,
    private val orderDBPort: OrderDBPort,
    private val nearestCarMapper: NearestCarMapper,
) {
    suspend fun setAdditionalFeatureIds(featureIds: List<UIAdditionalFeature>) =
        orderDBPort.setAdditionalFeatureIds(featureIds.map { EntityAdditionalFeatures(it.id, it.name, it.price) })

    /**
     * Each database emission is mapped again, so the list follows later changes to the stored
     * selection.
     */
    fun getSelectedFeatures(): Flow<List<UIAdditionalFeature>> = orderDBPort.getSelectedFeatures().map { features ->
        features.map { UIAdditionalFeature(it.id, it.name, it.price) }
    }

    // Loads the reasons for each rating from 1 to 5; emits null if any request fails
    fun getRateReasons(value: Int): Flow<Map<Int, List<UIRateReason>>?> = flow {
        // The five requests run one after another. A failure on any rating discards the ratings
        // already loaded, so a partial map is never emitted.
        try {
            // The linked map keeps the keys in request order, 1 to 5, for anyone iterating it.
            val map = linkedMapOf<Int, List<UIRateReason>>()
            (1..5).forEach { i ->
                val response = orderPort.getRateReasons(i)
                val list = response.data.map {
                    UIRateReason(it.id, it.name)
                }
                map[i] = list
            }
            emit(map)
        } catch (e: Exception) {
            emit(null)
        }
    }

    suspend fun getNearestCars(request: RequestNearestCars) {
        try {
            val response = orderPort.getNearestCars(request)
            // Results go to the shared Variables.nearDrivers stream instead of being returned. On
            // failure nothing is emitted, so collectors keep the previous list.
            Variables.nearDrivers.emit(response.data.map {
                nearestCarMapper.mapToUI(it)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getNearestDrivers(tariffId: String?, location: UILocation): Flow<UIState<List<UINearestCar>>> = flow {
        // Loading is emitted before the request starts, so collectors always see it first. A
        // failed request emits no Success.
        emit(UIState.Loading())
        try {
            val cars = RequestNearestCars(
                tariffId = tariffId,
                location = NetworkLocation(latitude = location.latitude, longitude = location.longitude)
            )
            val response = orderPort.getNearestCars(cars)
            emit(UIState.Success(response.data.map { nearestCarMapper.mapToUI(it) }))
        } catch (e: Exception) {
            e.printStackTrace()
            e.error()
        }
    }
}
