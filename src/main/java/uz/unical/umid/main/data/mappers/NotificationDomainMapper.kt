/*
 * Converts notifications between the network type ResponseNotification and the stored type
 * EntityNotification, in both directions. Each method copies six fields by name and builds a new
 * nested transaction in the target's own class from only its id and amount. The class holds no
 * state, so its methods may be called in any order.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.DomainMapper
import uz.unical.umid.database.db.entity.EntityNotification
import uz.unical.umid.database.db.entity.EntityTransaction
import uz.unical.umid.network.data.main.order.response.ResponseNotification

class NotificationDomainMapper @Inject constructor() : DomainMapper<ResponseNotification, EntityNotification> {
    override fun mapFromNetwork(domainModel: ResponseNotification) = EntityNotification(
        id = domainModel.id,
        createdAt = domainModel.createdAt,
        icon = domainModel.icon,
        incrementalId = domainModel.incrementalId,
        entityTransaction = EntityTransaction(
            id = domainModel.transaction.id,
            amount = domainModel.transaction.amount
        ),
        type = domainModel.type
    )

    /**
     * Reverses mapFromNetwork field for field, so a round trip through both methods keeps the six
     * fields and the transaction id and amount.
     */
    override fun mapToNetwork(entity: EntityNotification) = ResponseNotification(
        id = entity.id,
        createdAt = entity.createdAt,
        icon = entity.icon,
        incrementalId = entity.incrementalId,
        transaction = ResponseNotification.Transaction(
            id = entity.entityTransaction.id,
            amount = entity.entityTransaction.amount
        ),
        type = entity.type
    )
}
