/*
 * Converts one social-network link between UISocial and Social. On the way to the UI it picks a
 * bundled logo from the entry's name.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.R
import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.extra.settings.UISocial
import uz.unical.umid.network.data.extra.setting.response.social_response.Social

class SocialUIMapper @Inject constructor() : UIMapper<UISocial, Social> {
    /**
     * A null link or name becomes an empty string, and iconResId is not sent.
     */
    override fun mapFromUI(uiModel: UISocial) = Social(
        link = uiModel.link ?: "",
        name = uiModel.name ?: ""
    )


    override fun mapToUI(domainModel: Social) = UISocial(
        link = domainModel.link,
        name = domainModel.name,
        iconResId = when {
            // The name is matched case-insensitively as a substring, in the order instagram,
            // telegram, whatsapp. For example, "My Telegram" gets the Telegram logo, and a name
            // matching none of them gets a null icon.
            domainModel.name.contains("instagram", true) -> R.drawable.ic_instagram_logo
            domainModel.name.contains("telegram", true) -> R.drawable.ic_telegram_logo
            domainModel.name.contains("whatsapp", true) -> R.drawable.ic_whatsapp_logo
            else -> null
        }
    )
}
