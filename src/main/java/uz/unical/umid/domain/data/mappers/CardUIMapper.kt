/*
 * Copies a payment card's id, isMain flag, number and expireDate between its UI model and network
 * response, in both directions, by position.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.network.data.extra.payment_method.response.ResponseCard

class CardUIMapper @Inject constructor() : UIMapper<UICard, ResponseCard> {
    /**
     * Both constructors must keep this parameter order, since nothing converts or checks the
     * values.
     */
    override fun mapFromUI(uiModel: UICard): ResponseCard = ResponseCard(
        uiModel.id, uiModel.isMain, uiModel.number, uiModel.expireDate
    )

    override fun mapToUI(domainModel: ResponseCard): UICard = UICard(
        domainModel.id, domainModel.isMain, domainModel.number, domainModel.expireDate
    )

}
