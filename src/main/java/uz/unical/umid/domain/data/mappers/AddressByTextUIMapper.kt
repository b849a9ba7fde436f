/*
 * Converts between the address-by-text network response and its UI model, copying name,
 * description, latitude, longitude and distance as they are.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.network.data.extra.address.response.ResponseAddressByText

class AddressByTextUIMapper @Inject constructor() : UIMapper<UIAddressByText, ResponseAddressByText> {
    /**
     * Both directions pass the five values by position, so the two constructors must keep the same
     * parameter order.
     */
    override fun mapFromUI(uiModel: UIAddressByText): ResponseAddressByText = ResponseAddressByText(
        uiModel.name, uiModel.description, uiModel.latitude, uiModel.longitude, uiModel.distance
    )

    override fun mapToUI(domainModel: ResponseAddressByText): UIAddressByText = UIAddressByText(
        domainModel.name, domainModel.description, domainModel.latitude, domainModel.longitude, domainModel.distance
    )
}
