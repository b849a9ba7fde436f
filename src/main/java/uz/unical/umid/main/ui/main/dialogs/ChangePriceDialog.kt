/*
 * A bottom sheet lets the user raise a price in fixed steps from a starting value, never going
 * below it, and passes the chosen value to a callback. setStartedPrice and setOnApplyClick are
 * meant to be called before setupUI runs, because the label's first text comes from startedPrice
 * at that point. The plus and minus buttons change newPrice at once, then slide the label and swap
 * its text when the slide ends.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.domain.utils.ktx.vibrate
import uz.unical.umid.main.databinding.DialogChangePriceBinding

class ChangePriceDialog : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT) {

    private var _binding: DialogChangePriceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var newPrice: Double = .0
    private var startedPrice: Double = .0

    private var onApplyClick: (newPrice: Double) -> Unit = {}

    companion object {
        /**
         * Amount each plus or minus tap adds or removes.
         */
        private const val PRICE_FOR_EVERY_STEP = 500.0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogChangePriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        with(binding) {
            btnMinus.addRippleEffect()
            btnPlus.addRippleEffect()

            tvPrice.text = startedPrice.moneyFormat(Config.CURRENCY)

            // The price can't go below the starting price
            btnMinus.setSafeOnClickListener(100) {
                // Example: start 2000 and current 2500; one minus gives 2000, and a second is
                // refused because 1500 is below 2000.
                if (newPrice - PRICE_FOR_EVERY_STEP >= startedPrice) {
                    newPrice -= PRICE_FOR_EVERY_STEP
                    requireContext().vibrate()

                    tvPrice.animate().translationY(30f).setDuration(70)
                        .withEndAction {
                            tvPrice.text = newPrice.moneyFormat(Config.CURRENCY)
                            tvPrice.animate().translationY(0f).setDuration(70).start()
                        }.start()
                }
            }

            btnPlus.setSafeOnClickListener(100) {
                newPrice += PRICE_FOR_EVERY_STEP
                requireContext().vibrate()

                tvPrice.animate().translationY(-30f).setDuration(70)
                    .withEndAction {
                        tvPrice.text = newPrice.moneyFormat(Config.CURRENCY)
                        tvPrice.animate().translationY(0f).setDuration(70).start()
                    }.start()
            }

            btnApply.setSafeOnClickListener {
                // The callback still runs after dismissal and always gets the latest newPrice.
                dismissAllowingStateLoss()
                onApplyClick(newPrice)
            }
        }

    }

    fun setOnApplyClick(onClick: (price: Double) -> Unit) {
        onApplyClick = onClick
    }

    fun setStartedPrice(price: Double?) {
        // A null price becomes zero, and newPrice is reset so earlier steps are discarded.
        startedPrice = price ?: .0
        newPrice = startedPrice
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        _binding = null
    }
}
