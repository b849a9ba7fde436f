/*
 * Converts app settings between the screen model UISetting and the network SettingsResponse. It
 * copies the currency unchanged and carries the phone prefix between fields that have different
 * names on each side.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.main.data.models.UISetting
import uz.unical.umid.network.data.extra.setting.response.SettingsResponse

class SettingsMapper @Inject constructor(
    private val additionalFeatureMapper: AdditionalFeatureMapper
) : UIMapper<UISetting, SettingsResponse> {

    /**
     * The UI field prefix becomes phonePrefix here, and mapToUI reverses this.
     */
    override fun mapFromUI(uiModel: UISetting) = SettingsResponse(
        currency = uiModel.currency,
        phonePrefix = uiModel.prefix
    )

    override fun mapToUI(domainModel: SettingsResponse) = UISetting(
        currency = domainModel.currency,
        prefix = domainModel.phonePrefix
    )
}
