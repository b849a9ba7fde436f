/*
 * Converts additional features between the network response and UI models, copying id, name and
 * price.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject
import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.network.data.main.order.response.ResponseAdditionalFeature

class AdditionalFeatureMapper @Inject constructor() :
    UIMapper<UIAdditionalFeature, ResponseAdditionalFeature> {
    /**
     * isChecked is not passed, so the user's selection is not sent.
     */
    override fun mapFromUI(uiModel: UIAdditionalFeature): ResponseAdditionalFeature {
        return ResponseAdditionalFeature(
            id = uiModel.id,
            name = uiModel.name,
            price = uiModel.price
        )
    }

    override fun mapToUI(domainModel: ResponseAdditionalFeature): UIAdditionalFeature {
        return UIAdditionalFeature(
            id = domainModel.id,
            name = domainModel.name,
            price = domainModel.price,
            isChecked = false
        )
    }
}
