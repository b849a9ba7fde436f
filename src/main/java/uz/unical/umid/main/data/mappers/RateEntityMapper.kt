/*
 * Converts ratings between the stored EntityRate and the screen model UIRate, in both directions,
 * by copying id, rate and comment unchanged. The class keeps no state between calls.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.EntityMapper
import uz.unical.umid.database.db.entity.EntityRate
import uz.unical.umid.main.data.models.UIRate

class RateEntityMapper @Inject constructor() : EntityMapper<EntityRate, UIRate> {

    override fun mapFromEntity(entity: EntityRate): UIRate = UIRate(
        id = entity.id,
        rate = entity.rate,
        comment = entity.comment
    )

    override fun mapToEntity(uiModel: UIRate): EntityRate = EntityRate(
        id = uiModel.id,
        rate = uiModel.rate,
        comment = uiModel.comment
    )
}
