/*
 * Puts a tariff and a feature list into one pair, keeping nulls, in the shape
 * AdditionalFeaturesSubmitter.submit takes.
 */
package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.main.data.models.UITariff

class TariffFeaturesPairer {
    fun pair(
        tariff: UITariff?,
        list: List<UIAdditionalFeature>?
    ): Pair<UITariff?, List<UIAdditionalFeature>?> {
        return tariff to list
    }
}
