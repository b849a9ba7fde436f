/*
 * Fills the additional-feature bottom sheet from an order: price, tariff name and the list of
 * extra features, hiding that list when there are none.
 */
package uz.unical.umid.main.ui.main.screens

import android.view.View
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.moneyFormat

fun CarSearchScreen.showActiveOrder(it: UIOrder?) {
    // A null order shows an empty price.
    binding.bottomSheetAdditionalFeature.tvPrice.text =
        if (it == null) "" else it.price.moneyFormat(Config.CURRENCY)
    binding.bottomSheetAdditionalFeature.tvTariffName.text = it?.tariffName.orEmpty()
    // Visible only when the order has at least one additional feature; a null order counts as
    // none.
    binding.bottomSheetAdditionalFeature.rvOrderFeatures.visibility =
        if (!it?.additionalFeatures.isNullOrEmpty()) View.VISIBLE else View.GONE
    orderFeaturesAdapter.submitList(it?.additionalFeatures)
}
