/*
 * Runs a child panel of MainScreen where the user opens the parent's bottom sheet, picks a payment
 * method and places an order. setupUI wires the click handlers and registers a slide callback on
 * the parent's sheet behavior. collectFlow observes four view model flows (payment type, selected
 * tariff, tariff loading, order creation) to update the payment icon, the price text and the order
 * button. onDestroyView detaches the callback and drops the binding. The view model belongs to the
 * parent fragment, so this panel reads and changes the same state instance as MainScreen.
 */
package uz.unical.umid.main.ui.main.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.findColor
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.main.databinding.ScreenOrderAdditionBinding
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.ui.main.dialogs.PaymentMethodDialog
import uz.unical.umid.main.ui.main.view_models.MainViewModel

/**
 * Order options panel hosted by [MainScreen]; toggles the parent's bottom sheet.
 */
class OrderAdditionScreen : BaseScreen() {

    private var _binding: ScreenOrderAdditionBinding? = null
    /**
     * Nullable access means every use goes through ?. and silently does nothing once the view is
     * destroyed.
     */
    private val binding get() = _binding

    /**
     * Assigned in setupUI and reused in onDestroyView to detach the same callback from the same
     * behavior.
     */
    private lateinit var parentScreen: MainScreen

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    /**
     * Scoped to the parent fragment, so order state, tariffs and payment type are shared with
     * MainScreen instead of being created per panel.
     */
    internal val viewModel by viewModels<MainViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ScreenOrderAdditionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun setupUI() {
        super.setupUI()
        binding?.apply {
            // The cast throws if this screen is hosted by any other parent fragment.
            parentScreen = requireParentFragment() as MainScreen
            parentScreen.sheetBehavior?.addBottomSheetCallback(bottomSheetChangeListener)

            settingSliderImg.setSafeOnClickListener {
                // Taps are ignored unless the shared order state is ORDER_OPTIONS, compared by the
                // enums' value fields.
                if (viewModel.activeOrderState.value.value != OrderState.ORDER_OPTIONS.value) return@setSafeOnClickListener
                // Toggles the sheet: expanded goes to collapsed and the other matched state goes
                // to expanded, while any unmatched state leaves it unchanged.
                when (parentScreen.sheetBehavior?.state) {
                    4 -> parentScreen.sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.STATE_EXPANDED -> parentScreen.sheetBehavior?.state =
                        BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            moneyImg.setSafeOnClickListener {
                if (viewModel.activeOrderState.value.value != OrderState.ORDER_OPTIONS.value) return@setSafeOnClickListener
                PaymentMethodDialog().show(childFragmentManager, "PaymentMethodDialog")
            }

            // Works in two steps: the first tap outside the options state switches to it, and a
            // tap within it submits the order.
            orderBtn.setSafeOnClickListener {
                if (viewModel.activeOrderState.value.value != OrderState.ORDER_OPTIONS.value) {
                    viewModel.setOrderState(OrderState.ORDER_OPTIONS)
                }else{
                    viewModel.orderCreate()
                }
            }
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        binding?.apply {
            // Collectors restart each time the view reaches STARTED and are cancelled when it
            // stops; each sits in its own launch because collecting never completes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    // Any payment type other than CARD shows the cash icon.
                    viewModel.paymentTypeState.collectLatest { payment ->
                        if (payment.paymentType == PaymentType.CARD.value){
                            moneyImg.setImageResource(uz.unical.umid.core.R.drawable.ic_card_colored)
                        } else {
                            moneyImg.setImageResource(uz.unical.umid.core.R.drawable.ic_money_colored)
                        }
                    }
                }

                launch {
                    // A null tariff leaves the price and button as they were. A null driversCount
                    // counts as 0, so 0 drivers gives "—", a disabled button with black text and a
                    // no-cars label, while 3 drivers gives the formatted price and an enabled
                    // white button.
                    viewModel.selectedTariffState.collectLatest { tariff ->
                        if (tariff != null) {
                            tvRecommendedPrice.text =
                                if ((tariff.driversCount ?: 0) > 0)
                                    tariff.price?.moneyFormat(Config.CURRENCY)
                                else
                                    "—"
                            if ((tariff.driversCount ?: 0) > 0) {
                                orderBtn.isEnabled = true
                                orderBtn.setTextColor(findColor(uz.unical.umid.core.R.color.white))
                                orderBtn.setButtonText(getString(uz.unical.umid.core.R.string.order))
                            } else {
                                orderBtn.isEnabled = false
                                orderBtn.setTextColor(findColor(uz.unical.umid.core.R.color.black))
                                orderBtn.setButtonText(getString(uz.unical.umid.core.R.string.no_cars_available))
                            }
                        }
                    }
                }

                launch {
                    // Fail disables the button. Success keeps whatever enabled state the tariff
                    // collector last set, so the result depends on which of the two collectors ran
                    // first.
                    viewModel.tariffsState.collectLatest { response ->
                        when (response) {
                            is UIState.Loading -> orderBtn.showShimmer(true)
                            is UIState.Fail -> {
                                orderBtn.hideShimmer()
                                orderBtn.isEnabled = false
                                orderBtn.setTextColor(findColor(uz.unical.umid.core.R.color.black))
                            }

                            is UIState.Success -> {
                                // Stays enabled only if a tariff is selected and the button was already enabled
                                val isOrderEnabled =
                                    viewModel.selectedTariffState.value != null && orderBtn.isEnabled
                                orderBtn.hideShimmer()
                                orderBtn.isEnabled = isOrderEnabled
                            }
                            else -> Unit
                        }
                    }
                }

                launch {
                    // Only the shimmer follows order creation; a failed or successful order leaves
                    // the enabled state and label untouched.
                    viewModel.orderCreateState.collectLatest { response ->
                        when (response) {
                            is UIState.Loading -> orderBtn.showShimmer(true)

                            is UIState.Fail -> orderBtn.hideShimmer()

                            is UIState.Success -> orderBtn.hideShimmer()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private val bottomSheetChangeListener = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {

        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The arrow turns with the drag: an offset of 0 gives 0 degrees and 1 gives 180, while
            // negative offsets below the collapsed position turn it the other way.
            binding?.settingSliderImg?.rotation = slideOffset * 180f
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached here so the parent's behavior no longer holds or calls this fragment's listener
        // once the view is gone.
        parentScreen.sheetBehavior?.removeBottomSheetCallback(bottomSheetChangeListener)
        _binding = null
    }

    companion object {
        const val TAG = "OrderAdditionScreen"
    }

}
