/*
 * Reduces an addressed location to plain coordinates.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject
import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress

class LocationWithAddressUIMapper @Inject constructor() : UIMapper<UILocationWithAddress, UILocation> {
    override fun mapFromUI(uiModel: UILocationWithAddress): UILocation {
        // Only latitude and longitude are kept. Nothing else in the input is carried over, so this
        // direction cannot be reversed without another source.
        return UILocation(uiModel.latitude, uiModel.longitude)
    }

    override fun mapToUI(domainModel: UILocation): UILocationWithAddress {
        TODO("Not yet implemented")
    }
}
