/*
 * A bottom sheet with an order-again button and a close button, reporting the choice through two
 * callbacks. Order again clears shouldCancelOrder, runs onOrderAgainClick and dismisses. Every
 * other way out leaves the flag set, so onDestroyView then runs onCancelOrder.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.utils.ktx.disable
import uz.unical.umid.main.databinding.DialogTaxiNotFoundBinding

class TaxiNotFoundDialog(
    private val onOrderAgainClick: () -> Unit = {},
    private val onCancelOrder: () -> Unit = {}
) : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT) {

    private var _binding: DialogTaxiNotFoundBinding? = null
    private val binding: DialogTaxiNotFoundBinding
        get() = _binding!!

    // Starts true so that closing, swiping or pressing back all end in onCancelOrder.
    private var shouldCancelOrder: Boolean = true

    companion object {
        const val TAG = "TaxiNotFoundDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogTaxiNotFoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        with(binding) {
            orderAgainBtn.setSafeOnClickListener {
                shouldCancelOrder = false
                // Disabled before the callback runs so a second tap cannot start another order
                // while the dismissal is still pending.
                binding.orderAgainBtn.disable()
                onOrderAgainClick.invoke()
                dismissAllowingStateLoss()
            }
            closeBtn.setSafeOnClickListener {
                shouldCancelOrder = true
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        // A null activity counts as not changing, so the cancel still fires; during a
        // configuration change it is skipped.
        if (shouldCancelOrder && activity?.isChangingConfigurations != true) {
            onCancelOrder.invoke()
        }
        super.onDestroyView()
        // Cleared after super so the binding getter throws instead of holding on to a destroyed
        // view.
        _binding = null
    }
}
