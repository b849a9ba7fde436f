/*
 * Copies the chosen tariff's additional features into the screen's adapter and carries each
 * feature's checked flag over from a second list.
 */
package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.main.data.models.UITariff

class AdditionalFeaturesSubmitter(
    private val screen: OrderOptionsScreen
) {
    fun submit(pair: Pair<UITariff?, List<UIAdditionalFeature>?>) {
        val (tariff, list) = pair
        // Each feature takes isChecked from the list entry with the same id; no match or a null
        // list gives false, and a null tariff submits null.
        screen.additionalFeaturesAdapter.submitList(tariff?.additionalFeatures?.map { feature ->
            feature.copy(
                isChecked = list?.find { it.id == feature.id }?.isChecked ?: false
            )
        })
    }
}
