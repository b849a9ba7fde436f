/*
 * Converts chat messages between the UI and response models. The sender travels as a string value
 * on the response side and as SenderEnum on the UI side. The document and employee are nested
 * objects, rebuilt field by field in each direction.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject
import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.enums.main.SenderEnum
import uz.unical.umid.domain.data.model.main.UIDocumentMessage
import uz.unical.umid.domain.data.model.main.UIMessage
import uz.unical.umid.network.data.main.order.request.NetworkDocumentMessage
import uz.unical.umid.network.data.main.order.response.ResponseMessage

class MessageUIDomainMapper @Inject constructor() : UIMapper<UIMessage, ResponseMessage> {
    override fun mapFromUI(uiModel: UIMessage): ResponseMessage {
        return ResponseMessage(
            id = uiModel.id,
            sender = uiModel.sender?.value ?: SenderEnum.USER.value,
            type = uiModel.type,
            userId = uiModel.userId,
            driverId = uiModel.driverId,
            orderId = uiModel.orderId,
            text = uiModel.text,
            document = NetworkDocumentMessage(
                link = uiModel.document?.link,
                size = uiModel.document?.size,
                width = uiModel.document?.width,
                height = uiModel.document?.height
            ),
            employee = uiModel.employee?.let{
                ResponseMessage.Employee(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    image = it.image
                )
            }
        )
    }

    override fun mapToUI(domainModel: ResponseMessage): UIMessage {
        return UIMessage(
            id = domainModel.id,
            sender = SenderEnum.run { domainModel.sender.senderEnum },
            type = domainModel.type,
            userId = domainModel.userId,
            driverId = domainModel.driverId,
            orderId = domainModel.orderId,
            text = domainModel.text,
            document = UIDocumentMessage(
                link = domainModel.document?.link,
                size = domainModel.document?.size,
                width = domainModel.document?.width,
                height = domainModel.document?.height
            ),
            employee = domainModel.employee?.let {
                UIMessage.Employee(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    image = it.image
                )
            },
            0L
        )
    }
}
