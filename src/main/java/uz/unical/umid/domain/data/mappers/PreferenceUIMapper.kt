/*
 * Copies the ten user preference fields one to one between UIUserSettings and NetworkPreference in
 * both directions, with no defaults or conversions. A round trip gives back the same field values.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.extra.settings.UIUserSettings
import uz.unical.umid.network.data.extra.setting.response.NetworkPreference

class PreferenceUIMapper @Inject constructor() : UIMapper<UIUserSettings, NetworkPreference> {
    /**
     * Every field is passed straight through under the same name. A new preference has to be added
     * both here and in mapToUI, or it will be silently lost in one direction.
     */
    override fun mapFromUI(uiModel: UIUserSettings) = NetworkPreference(
        displayTraffice = uiModel.displayTraffice,
        language = uiModel.language,
        dontCallMe = uiModel.dontCallMe,
        priceDrops = uiModel.priceDrops,
        stock = uiModel.stock,
        newFeatures = uiModel.newFeatures,
        recommendedRides = uiModel.recommendedRides,
        partnerPrograms = uiModel.partnerPrograms,
        showToDriver = uiModel.showToDriver,
        onMap = uiModel.onMap
    )


    override fun mapToUI(domainModel: NetworkPreference) = UIUserSettings(
        displayTraffice = domainModel.displayTraffice,
        language = domainModel.language,
        dontCallMe = domainModel.dontCallMe,
        priceDrops = domainModel.priceDrops,
        stock = domainModel.stock,
        newFeatures = domainModel.newFeatures,
        recommendedRides = domainModel.recommendedRides,
        partnerPrograms = domainModel.partnerPrograms,
        showToDriver = domainModel.showToDriver,
        onMap = domainModel.onMap
    )
}
