/*
 * Converts notifications between the stored EntityNotification and the screen model
 * UINotification, in both directions. As in the network mapper, it copies six fields by name and
 * builds a new nested transaction, either UITransaction or EntityTransaction, from the id and
 * amount. Together with the other two notification mappers, this lets any of the three
 * notification forms be turned into either of the others.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.EntityMapper
import uz.unical.umid.database.db.entity.EntityNotification
import uz.unical.umid.database.db.entity.EntityTransaction
import uz.unical.umid.main.data.models.UINotification

class NotificationEntityMapper @Inject constructor() : EntityMapper<EntityNotification, UINotification> {
    override fun mapFromEntity(entity: EntityNotification) = UINotification(
        id = entity.id,
        createdAt = entity.createdAt,
        icon = entity.icon,
        incrementalId = entity.incrementalId,
        transaction = UINotification.UITransaction(
            id = entity.entityTransaction.id,
            amount = entity.entityTransaction.amount
        ),
        type = entity.type
    )

    override fun mapToEntity(uiModel: UINotification) = EntityNotification(
        id = uiModel.id,
        createdAt = uiModel.createdAt,
        icon = uiModel.icon,
        incrementalId = uiModel.incrementalId,
        entityTransaction = EntityTransaction(
            id = uiModel.transaction.id,
            amount = uiModel.transaction.amount
        ),
        type = uiModel.type
    )
}
