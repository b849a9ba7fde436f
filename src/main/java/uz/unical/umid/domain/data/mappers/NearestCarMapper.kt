/*
 * Converts nearest-car data between the UI model and the network response. Id, first name and last
 * name pass by position, while distance, map images and bearing pass by name. The location is
 * rebuilt as the other side's location type.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.network.data.extra.address.response.NetworkLocation
import uz.unical.umid.network.data.main.order.response.ResponseNearestCar

class NearestCarMapper @Inject constructor(): UIMapper<UINearestCar, ResponseNearestCar> {
    /**
     * The UI field mapImageNight feeds the response's nightMapImage, the only field whose name
     * changes.
     */
    override fun mapFromUI(uiModel: UINearestCar): ResponseNearestCar = ResponseNearestCar(uiModel.id, uiModel.firstName, uiModel.lastName,
                NetworkLocation(uiModel.location.latitude, uiModel.location.longitude), distance = uiModel.distance, mapImage = uiModel.mapImage,
        nightMapImage = uiModel.mapImageNight, bearing = uiModel.bearing )

    /**
     * A missing response location becomes coordinates 0.0, 0.0, so a car without a location is
     * mapped to that point rather than failing.
     */
    override fun mapToUI(domainModel: ResponseNearestCar): UINearestCar = UINearestCar(domainModel.id, domainModel.firstName, domainModel.lastName,
                UILocation(domainModel.location?.latitude ?: 0.0, domainModel.location?.longitude ?: 0.0), distance = domainModel.distance,
        mapImage = domainModel.mapImage, mapImageNight = domainModel.nightMapImage, bearing =  domainModel.bearing)
}
