/*
 * Converts locations with addresses between network and UI models, filling in missing network
 * fields on the way in.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.DomainMapper
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.network.data.main.order.request.NetworkLocationWithAddress

class LocationDomainMapper @Inject constructor() : DomainMapper<NetworkLocationWithAddress, UILocationWithAddress> {
    /**
     * A null address becomes "" and a null reached becomes false, so a network location with
     * neither set yields address "" and reached false.
     */
    override fun mapFromNetwork(domainModel: NetworkLocationWithAddress): UILocationWithAddress =
        UILocationWithAddress(domainModel.latitude, domainModel.longitude, domainModel.address ?: "", domainModel.reached ?: false)

    /**
     * The outgoing direction copies all four fields unchanged.
     */
    override fun mapToNetwork(entity: UILocationWithAddress): NetworkLocationWithAddress =
        NetworkLocationWithAddress(entity.latitude, entity.longitude, entity.address, entity.reached)

}
