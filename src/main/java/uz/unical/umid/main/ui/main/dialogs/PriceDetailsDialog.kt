/*
 * Shows a bottom sheet that splits an order's price into waiting, travel and total amounts, and
 * shows its payment type. The caller hands the order in through setOrder; setupUI then reads that
 * stored field, so the order has to be set before the view is set up. When the order has no
 * destination locations, or no order was set, only the payment type is filled and the three price
 * rows are hidden. The travel amount is not read from the order: it is the order price minus the
 * computed waiting price.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.main.databinding.DialogPriceDetailsBinding

class PriceDetailsDialog : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT) {

    private var _binding: DialogPriceDetailsBinding? = null
    private val binding get() = _binding!!

    private var order: UIOrder? = null

    /**
     * Only stores the reference; nothing on screen changes until setupDetails runs.
     */
    fun setOrder(order: UIOrder?) {
        this.order = order
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogPriceDetailsBinding.inflate(inflater, container, false)
        .also { _binding = it }.root

    override fun setupUI() {
        super.setupUI()
        setupDetails()

        // The shared payment-type layout has a selection checker, which is hidden because this
        // sheet only displays the type.
        binding.paymentTypeLayout.checker.visibility = View.GONE
        // Dismissing with state loss allowed avoids an exception if the click arrives after the
        // host's state has been saved.
        binding.btnClose.setSafeOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Any paymentType other than the CARD value, including a null order, is shown with the cash
     * label and icon.
     */
    private fun setupDetails() {
        binding.paymentTypeLayout.cashTv.setText(
            if (order?.paymentType == PaymentType.CARD.value) uz.unical.umid.core.R.string.card_screen_car_search
            else uz.unical.umid.core.R.string.cash
        )
        binding.paymentTypeLayout.moneyImg.setImageResource(
            if (order?.paymentType == PaymentType.CARD.value) uz.unical.umid.core.R.drawable.ic_card_colored
            else uz.unical.umid.core.R.drawable.ic_cash
        )

        // The rows are shown again explicitly below, so repeated calls always leave them in a
        // matching state.
        if (order?.destinationLocations.isNullOrEmpty()) {
            binding.llWaiting.visibility = View.GONE
            binding.llTravel.visibility = View.GONE
            binding.llTotal.visibility = View.GONE
            return
        }
        binding.llWaiting.visibility = View.VISIBLE
        binding.llTravel.visibility = View.VISIBLE
        binding.llTotal.visibility = View.VISIBLE

        order?.let { order ->
            val totalMinutes = (order.initialWaitingTime?:0) - (order.tariffFreeWaitingTime?:0)
            val waitingTotalMinutes = (if (totalMinutes < 0) 0 else totalMinutes) + (order.waitingTime ?: 0)
            // Charged per whole minute
            val waitingPrice = (waitingTotalMinutes / 60) * (order.tariffWaitingPrice ?: 0.0)
            binding.tvWaitingPrice.text = waitingPrice.moneyFormat(Config.CURRENCY)
            binding.tvTravelPrice.text = (order.price - waitingPrice).moneyFormat(Config.CURRENCY)
            binding.tvTotalPrice.text = order.price.moneyFormat(Config.CURRENCY)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
