/*
 * Converts notifications between the screen model UINotification and the network
 * ResponseNotification, in both directions, with no stored form in between.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.main.data.models.UINotification
import uz.unical.umid.network.data.main.order.response.ResponseNotification

class NotificationMapper @Inject constructor() : UIMapper<UINotification, ResponseNotification> {
    /**
     * Builds a new ResponseNotification.Transaction from the UI transaction's id and amount and
     * copies the other six fields by name.
     */
    override fun mapFromUI(uiModel: UINotification) = ResponseNotification(
        id = uiModel.id,
        createdAt = uiModel.createdAt,
        icon = uiModel.icon,
        incrementalId = uiModel.incrementalId,
        transaction = ResponseNotification.Transaction(
            id = uiModel.transaction.id,
            amount = uiModel.transaction.amount
        ),
        type = uiModel.type
    )

    /**
     * Builds the same UINotification that mapping the response to an entity and then to the UI
     * model would give, because both paths pass the same values to the same named arguments.
     */
    override fun mapToUI(domainModel: ResponseNotification) = UINotification(
        id = domainModel.id,
        createdAt = domainModel.createdAt,
        icon = domainModel.icon,
        incrementalId = domainModel.incrementalId,
        transaction = UINotification.UITransaction(
            id = domainModel.transaction.id,
            amount = domainModel.transaction.amount
        ),
        type = domainModel.type
    )
}
