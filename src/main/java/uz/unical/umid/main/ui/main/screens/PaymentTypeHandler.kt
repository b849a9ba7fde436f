/*
 * Shows the chosen payment type in the bottom sheet, switching both the label and its icon between
 * cash and card.
 */
package uz.unical.umid.main.ui.main.screens

import androidx.core.content.res.ResourcesCompat
import uz.unical.umid.core.R
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.main.UIPaymentType

class PaymentTypeHandler(private val screen: ArrivingCarScreen) {
    /**
     * Any payment type value other than cash shows the card text and the card icon.
     */
    operator fun invoke(type: UIPaymentType) {
        screen.binding.bottomSheetAdditionalFeature.cashTv.text = screen.getString(
            if (type.paymentType == PaymentType.CASH.value) R.string.cash else R.string.card_arriving_car
        )
        // The drawable goes in the start slot, and the top, end and bottom slots are cleared.
        screen.binding.bottomSheetAdditionalFeature.cashTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                screen.resources,
                if (type.paymentType == PaymentType.CASH.value) R.drawable.ic_cash else R.drawable.ic_card_colored,
                null
            ), null, null, null
        )
    }
}
