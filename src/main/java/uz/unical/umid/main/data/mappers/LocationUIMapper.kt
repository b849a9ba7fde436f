/*
 * Copies latitude and longitude between the UI and network location models in both directions,
 * with no rounding or validation, so the values round-trip unchanged.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject
import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.network.data.main.order.request.NetworkLocation

class LocationUIMapper @Inject constructor() : UIMapper<UILocation, NetworkLocation> {
    override fun mapFromUI(uiModel: UILocation): NetworkLocation {
        return NetworkLocation(
            latitude = uiModel.latitude,
            longitude = uiModel.longitude
        )
    }

    override fun mapToUI(domainModel: NetworkLocation): UILocation {
        // The arguments are positional: latitude first, then longitude.
        return UILocation(domainModel.latitude, domainModel.longitude)
    }
}
