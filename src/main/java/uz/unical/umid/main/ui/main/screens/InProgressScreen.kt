/*
 * Shows a taxi order that is under way. It fills the driver, car, price, payment, route and
 * order-count views from a MainViewModel that it shares with its parent, and it opens dialogs for
 * changing stops, showing price details and safety. setupUI wires the click handlers and asks the
 * parent MainScreen to draw directions. collectFlow runs parallel collectors while the view is at
 * least STARTED, and each collector writes one part of the layout. Pressing back, or receiving an
 * active order whose state is CANCELLED, returns the shared order state to INITIAL.
 */
package uz.unical.umid.main.ui.main.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.main.databinding.ScreenInProgressBinding
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.ui.main.adapters.DestinationInfoAdapter
import uz.unical.umid.main.ui.main.adapters.RvMainOrderFeaturesAdapter
import uz.unical.umid.main.ui.main.dialogs.AddressChangeInfoDialog
import uz.unical.umid.main.ui.main.dialogs.EditOrDeleteDestinationDialog
import uz.unical.umid.main.ui.main.dialogs.PriceDetailsDialog
import uz.unical.umid.main.ui.main.dialogs.SafetyDialog
import uz.unical.umid.main.ui.main.dialogs.SearchSingleAddressDialog
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class InProgressScreen : BaseScreen() {

    private var _binding: ScreenInProgressBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so this screen reads and writes the same view model instance
     * as MainScreen and its other child screens.
     */
    private val viewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val destinationInfoAdapter = DestinationInfoAdapter()
    private val orderFeaturesAdapter = RvMainOrderFeaturesAdapter()
    /**
     * Set in setupUI. onResume and the collectors read it, so reading it before setupUI throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentScreen: MainScreen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenInProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        // Throws ClassCastException if this screen is hosted by any fragment other than
        // MainScreen.
        parentScreen = requireParentFragment() as MainScreen
        binding.bottomSheetAdditionalFeature.recycler.adapter = destinationInfoAdapter
        binding.bottomSheetAdditionalFeature.rvOrderFeatures.adapter = orderFeaturesAdapter
        binding.bottomSheetAdditionalFeature.currentLocationLayout.setSafeOnClickListener {
        }

        binding.bottomSheetAdditionalFeature.addStopLayout.setSafeOnClickListener {

            // The info dialog is shown first. Its callback then opens the address search used to
            // add a new stop.
            AddressChangeInfoDialog { SearchSingleAddressDialog().show(childFragmentManager, "SearchSingleAddressDialog") }.show(
                childFragmentManager,
                "CancelOrderDialog"
            )
        }

        binding.driverLayout.vLine.root.isVisible = false
        binding.driverLayout.cancelLayout.root.isVisible = false
        binding.bottomSheetAdditionalFeature.cvPriceDetails.apply {
            isVisible = true
            setSafeOnClickListener {
                PriceDetailsDialog().also {
                    // Passes whatever activeOrder holds at click time, which can be null.
                    it.setOrder(viewModel.activeOrder.value)
                }.show(childFragmentManager, null)
            }
        }
        // The index picks the dialog. With two destinations, index 0 opens the edit-or-delete
        // dialog and index 1, the last one, opens a search that replaces it. With one destination,
        // index 0 is the last, so it opens the search. Any other index does nothing.
        destinationInfoAdapter.setOnClickListener {
            if (it < viewModel.destinationLocations.value.size - 1) {
                AddressChangeInfoDialog { EditOrDeleteDestinationDialog(it).show(childFragmentManager, "EditOrDeleteDestinationDialog") }.show(
                    childFragmentManager,
                    "CancelOrderDialog"
                )
            } else if (viewModel.destinationLocations.value.size - 1 == it) {
                AddressChangeInfoDialog { SearchSingleAddressDialog(it, false).show(childFragmentManager, "SearchSingleAddressDialog") }.show(
                    childFragmentManager,
                    "CancelOrderDialog"
                )
            }
        }
        // Only the star count is kept in the view model; the rating argument is ignored.
        binding.ratingBar.setOnStarChangeListener { rating, stars ->
            viewModel.stars = stars
        }
        binding.actionsLayout.securityLayout.setSafeOnClickListener {
            SafetyDialog().show(childFragmentManager, "SafetyDialog")
        }
        // Must come after parentScreen is assigned above.
        parentScreen.setUpDirections()

        binding.actionsLayout.shareLayout.setSafeOnClickListener {
            // startActivity can throw, for example when no app can handle the chooser. The
            // exception is only printed, so the tap does nothing.
            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.share_app_message)
                )
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
                )
                shareIntent.type = "text/plain"

                val shareChooserIntent = Intent.createChooser(shareIntent, "Share application")
                startActivity(shareChooserIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.backBtn.addRippleEffect()
        binding.backBtn.setSafeOnClickListener {
            // Moves the shared order state back to INITIAL. The cancelled-order collector below
            // also triggers this through performClick.
            viewModel.setOrderState(OrderState.INITIAL)
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Child coroutines are cancelled when the view drops below STARTED and relaunched when it
        // returns. The card list and the order list are therefore requested again on every
        // restart.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Short pause before loading the card list
                delay(404)
                viewModel.getCardList()
            }
            launch {
                viewModel.cancelOrderState.collectLatest { state ->
                    when (state) {
                        is UIState.Success -> {
                            // mapController is nullable, so the polyline and cab removal are
                            // skipped when it is null. The order state still becomes CANCELLED.
                            parentScreen.mapController?.removeCabArrivingPolyline()
                            parentScreen.isVisibleLottieSearchAnimation(false)
                            parentScreen.mapController?.removeCab()
                            viewModel.setOrderState(OrderState.CANCELLED)
                        }

                        is UIState.Fail -> {
                            // Validation failures are attached to fields under the root view. Any
                            // other failure code shows its message resource as a toast.
                            if (state.code == ResponseCodes.VALIDATION_ERROR) {
                                setValidationErrors(binding.root, state.dataValidation?.data)
                            } else {
                                errorToast(getString(state.code.message))
                            }
                        }

                        else -> {}
                    }
                }
            }
            launch {
                viewModel.activeOrder.collectLatest { order ->
                    if (order?.state == OrderState.CANCELLED.value) {
                        binding.backBtn.performClick()
                        viewModel.deleteOrder()
                        return@collectLatest
                    }
                    if (order != null) {
                        order.let {
                            // The duration is truncated toward zero, for example 4.7 becomes 4. If
                            // driverDuration is null, null is passed to the format string.
                            binding.arriveTimeTv.text = getString(R.string.min_left, it.driverDuration?.toInt())
                            binding.driverLayout.tvCarInfo.text = "${it.carColor} ${it.brandName} ${it.modelName}"
                            binding.driverLayout.tvCarNumber.text = it.carNumber
                            // Missing names become empty strings so that "null" is never shown. If
                            // both names are missing, the text is a single space.
                            binding.driverLayout.tvDriverFullName.text = (it.driverFirstName ?: "") + " " + (it.driverLastName ?: "")
                            binding.driverLayout.ivDriverImg.loadFromServer(it.driverImage, firstName = it.driverFirstName, lastName = it.driverLastName)
                            binding.bottomSheetAdditionalFeature.tvPrice.text = it.price.moneyFormat(Config.CURRENCY)
                            binding.bottomSheetAdditionalFeature.tvTariffName.text = it.tariffName ?: ""
                            // The features list is hidden when additionalFeatures is null or
                            // empty.
                            binding.bottomSheetAdditionalFeature.rvOrderFeatures.isVisible = !it.additionalFeatures.isNullOrEmpty()
                            orderFeaturesAdapter.submitList(it.additionalFeatures)
                        }
                    }

                }
            }
            launch {
                // The CASH value shows the cash text and icon. Every other payment type value
                // shows the card text and icon.
                viewModel.paymentTypeState.collectLatest { type ->
                    binding.bottomSheetAdditionalFeature.cashTv.apply {
                        text = getString(
                            when (type.paymentType) {
                                PaymentType.CASH.value -> R.string.cash
                                else -> R.string.card_screen_in_progress
                            }
                        )
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                this@InProgressScreen.resources,
                                when (type.paymentType) {
                                    PaymentType.CASH.value -> R.drawable.ic_cash
                                    else -> R.drawable.ic_card_colored
                                }, null
                            ), null, null, null
                        )
                    }
                }
            }
            launch {
                viewModel.sourceLocation.collectLatest { address ->
                    binding.bottomSheetAdditionalFeature.currentNameTv.text = address.address
                }
            }
            launch {
                // Adding a stop is offered only while there are fewer than two destinations. With
                // one destination the button and its divider show; with two they hide.
                viewModel.destinationLocations.collectLatest { list ->
                    binding.bottomSheetAdditionalFeature.addStopLayout.isVisible = list.size < 2
                    binding.bottomSheetAdditionalFeature.dividerAddStop.root.isVisible = list.size < 2
                    destinationInfoAdapter.submitList(list)
                }
            }
            launch {
                viewModel.getAllOrders()
            }
            launch {
                // Only Success states change the badge, so loading and failure leave the previous
                // count in place. INVISIBLE keeps the badge's layout space when there are no
                // orders.
                viewModel.orders.collectLatest { state ->
                    if (state is UIState.Success) {
                        if ((state.data?.size?:0) > 0) {
                            binding.tvOrderCount.visibility = View.VISIBLE
                            binding.tvOrderCount.text = state.data?.size.toString()
                        } else {
                            binding.tvOrderCount.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the parent's pin animation every time this screen resumes.
        parentScreen.isVisibleLottiePin(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the screen does not hold the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        const val TAG = "InProgressScreen"
    }
}
