/*
 * Shows the chosen payment type on the bottom sheet label, switching both its text and its start
 * icon between cash and card.
 */
package uz.unical.umid.main.ui.main.screens

import androidx.core.content.res.ResourcesCompat
import uz.unical.umid.core.R
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.main.UIPaymentType

fun CarSearchScreen.showPaymentType(it: UIPaymentType) {
    binding.bottomSheetAdditionalFeature.cashTv.text =
        if (it.paymentType == PaymentType.CASH.value)
            getString(R.string.cash)
        else
            getString(R.string.card_screen_car_search)
    // Only the start drawable is set; the top, end and bottom drawables are cleared.
    binding.bottomSheetAdditionalFeature.cashTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
        ResourcesCompat.getDrawable(
            resources,
            if (it.paymentType == PaymentType.CASH.value) R.drawable.ic_cash else R.drawable.ic_card_colored,
            null
        ), null, null, null
    )
}
