/*
 * Converts route directions between response and UI form. It hands the coordinate lists to two
 * location mappers and copies distance and duration unchanged.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject
import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.mappers.LocationDomainMapper
import uz.unical.umid.main.data.models.UIDirection
import uz.unical.umid.network.data.main.order.response.ResponseDirection

class DirectionUIMapper @Inject constructor(
    private val locationUIMapper: LocationUIMapper,
    private val locationDomainMapper: LocationDomainMapper
) : UIMapper<UIDirection, ResponseDirection> {
    override fun mapFromUI(uiModel: UIDirection): ResponseDirection {
        return ResponseDirection(
            polyline = locationUIMapper.mapToDomainList(uiModel.polyline),
            points = locationDomainMapper.mapToNetworkList(uiModel.points),
            distance = uiModel.distance,
            duration = uiModel.duration
        )
    }

    override fun mapToUI(domainModel: ResponseDirection): UIDirection {
        return UIDirection(
            polyline = locationUIMapper.mapToUIList(domainModel.polyline),
            points = locationDomainMapper.mapFromNetworkList(domainModel.points),
            distance = domainModel.distance,
            duration = domainModel.duration
        )
    }
}
