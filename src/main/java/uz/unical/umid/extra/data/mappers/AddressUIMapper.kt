/*
 * Converts addresses both ways between the network response and the UI model. Inbound, it flattens
 * the nested location into latitude, longitude and display text; outbound, it rebuilds a location
 * from the coordinates.
 */
package uz.unical.umid.extra.data.mappers

import javax.inject.Inject
import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.enums.extra.address.AddressType
import uz.unical.umid.domain.data.model.main.UIAddress
import uz.unical.umid.network.data.extra.address.response.NetworkAddress
import uz.unical.umid.network.data.extra.address.response.NetworkLocation

class AddressUIMapper @Inject constructor() : UIMapper<UIAddress, NetworkAddress> {
    /**
     * Latitude and longitude are null when the network address has no location, and the display
     * text falls back to the address name when the location or its name is missing.
     */
    override fun mapToUI(domainModel: NetworkAddress): UIAddress = UIAddress(
        id = domainModel.id,
        name = domainModel.name,
        latitude = domainModel.location?.latitude,
        longitude = domainModel.location?.longitude,
        address = domainModel.location?.name ?: domainModel.name,
        instruction = domainModel.instruction,
        entrance = domainModel.entrance,
        type = AddressType.run { domainModel.type.type }
    )
    /**
     * A location object is always built here, even when both coordinates are null, and the UI
     * display text is not copied into it.
     */
    override fun mapFromUI(uiModel: UIAddress): NetworkAddress = NetworkAddress(
        id = uiModel.id,
        name = uiModel.name,
        location = NetworkLocation(
            latitude = uiModel.latitude, longitude = uiModel.longitude
        ),
        instruction = uiModel.instruction,
        entrance = uiModel.entrance,
        type = uiModel.type.type
    )
}
