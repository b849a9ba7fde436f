/*
 * Maps the support contact block, meaning id, email, phone and social links, between
 * UISupportResponse and SupportResponse. Each list of social entries is handed to the injected
 * SocialUIMapper. The directions rename phone to phoneNumber and social to socials.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.extra.settings.UISupportResponse
import uz.unical.umid.network.data.extra.setting.response.social_response.SupportResponse

class SocialResponseMapper @Inject constructor(private val socialListMapper: SocialUIMapper) :
    UIMapper<UISupportResponse, SupportResponse> {
    override fun mapFromUI(uiModel: UISupportResponse) = SupportResponse(
        id = uiModel.id,
        email = uiModel.email,
        phoneNumber = uiModel.phone,
        socials = socialListMapper.mapToDomainList(uiModel.social)
    )


    /**
     * A missing id, email or phone becomes an empty string. A network null therefore comes back
     * through mapFromUI as "" rather than null.
     */
    override fun mapToUI(domainModel: SupportResponse) = UISupportResponse(
        id = domainModel.id ?: "",
        email = domainModel.email ?: "",
        phone = domainModel.phoneNumber ?: "",
        social = socialListMapper.mapToUIList(domainModel.socials)
    )
}
