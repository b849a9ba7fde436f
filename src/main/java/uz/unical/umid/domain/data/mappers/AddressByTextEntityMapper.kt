/*
 * Converts between the stored location-with-address entity and its UI model, copying latitude,
 * longitude, address and reached unchanged in both directions.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.EntityMapper
import uz.unical.umid.database.db.entity.EntityLocationWithAddress
import uz.unical.umid.domain.data.model.main.UILocationWithAddress

class AddressByTextEntityMapper @Inject constructor() : EntityMapper<EntityLocationWithAddress, UILocationWithAddress> {
    /**
     * Arguments are positional, so reordering constructor parameters of equal type, such as
     * latitude and longitude, would silently swap values.
     */
    override fun mapFromEntity(entity: EntityLocationWithAddress): UILocationWithAddress =
        UILocationWithAddress(entity.latitude, entity.longitude, entity.address, entity.reached)

    override fun mapToEntity(uiModel: UILocationWithAddress): EntityLocationWithAddress =
        EntityLocationWithAddress(uiModel.latitude, uiModel.longitude, uiModel.address, uiModel.reached)

}
