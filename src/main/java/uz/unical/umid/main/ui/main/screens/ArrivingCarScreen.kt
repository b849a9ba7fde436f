/*
 * Shows the stage of an order where the driver is on the way. It runs as a child of MainScreen and
 * shares that parent's MainViewModel, so order state is common to both. setupUI links the bottom
 * sheet, driver and action views to dialogs, Android intents and ViewModel calls. collectFlow
 * starts the observers and collectors for each started view lifecycle. parentScreen is assigned in
 * setupUI and read in onResume and onDestroyView, so those depend on setupUI having run first.
 */
package uz.unical.umid.main.ui.main.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.domain.utils.ktx.warningToast
import uz.unical.umid.main.databinding.ScreenArrivingCarBinding
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.ui.main.MainScreenDirections
import uz.unical.umid.main.ui.main.adapters.DestinationInfoAdapter
import uz.unical.umid.main.ui.main.adapters.RvMainOrderFeaturesAdapter
import uz.unical.umid.main.ui.main.dialogs.AddressChangeInfoDialog
import uz.unical.umid.main.ui.main.dialogs.CancelOrderDialog
import uz.unical.umid.main.ui.main.dialogs.PriceDetailsDialog
import uz.unical.umid.main.ui.main.dialogs.SafetyDialog
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class ArrivingCarScreen : BaseScreen() {

    companion object {
        const val TAG = "ArrivingCarScreen"
    }

    private var _binding: ScreenArrivingCarBinding? = null
    /**
     * Non-null view access. It is only valid between onCreateView and onDestroyView, and it throws
     * a NullPointerException outside that window.
     */
    internal val binding get() = _binding!!

    lateinit var parentScreen: MainScreen
    /**
     * Scoped to the parent fragment, so this screen reads and writes the same order, destination
     * and state flows as MainScreen.
     */
    internal val viewModel by viewModels<MainViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Both adapters are created with the fragment rather than the view, so they survive view
     * recreation and are reattached to the recyclers in setupUI.
     */
    internal val destinationInfoAdapter = DestinationInfoAdapter()
    internal val orderFeaturesAdapter = RvMainOrderFeaturesAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ScreenArrivingCarBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        // Throws if this fragment has no parent, or if the parent is not a MainScreen.
        parentScreen = requireParentFragment() as MainScreen

        binding.bottomSheetAdditionalFeature.recycler.adapter = destinationInfoAdapter
        binding.bottomSheetAdditionalFeature.rvOrderFeatures.adapter = orderFeaturesAdapter

        binding.bottomSheetAdditionalFeature.currentLocationLayout.setSafeOnClickListener {
        }
        binding.bottomSheetAdditionalFeature.addStopLayout.setSafeOnClickListener {
            AddressChangeInfoDialog(ArrivingCarSearchAddressAction(this)).show(
                childFragmentManager,
                "CancelOrderDialog"
            )
        }

        binding.bottomSheetAdditionalFeature.cvPriceDetails.visibility = View.VISIBLE
        binding.bottomSheetAdditionalFeature.cvPriceDetails.setSafeOnClickListener {
            PriceDetailsDialog().apply {
                // Passes the active order as it is at click time, which may be null.
                setOrder(viewModel.activeOrder.value)
            }.show(childFragmentManager, null)
        }
        destinationInfoAdapter.setOnClickListener {
            // An earlier stop is edited or deleted, the last one is searched again; an index
            // outside the list does nothing.
            if (it < viewModel.destinationLocations.value.size - 1) {
                AddressChangeInfoDialog(ArrivingCarEditDestinationAction(it, this)).show(
                    childFragmentManager,
                    "CancelOrderDialog"
                )
            } else if (viewModel.destinationLocations.value.size - 1 == it) {
                // Last destination in the list
                AddressChangeInfoDialog(ArrivingCarSearchDestinationAction(it, this)).show(
                    childFragmentManager,
                    "CancelOrderDialog"
                )
            }
        }

        binding.driverLayout.cancelLayout.root.setSafeOnClickListener {
            CancelOrderDialog(ArrivingCarChooseReasonAction(this)).show(
                childFragmentManager,
                "CancelOrderDialog"
            )
        }

        binding.messageImg.setSafeOnClickListener {
            val orderId = viewModel.activeOrder.value?.id
            val recipientUId = viewModel.activeOrder.value?.driverId
            // Chat opens only when both the order id and the driver id are present and not blank.
            // Otherwise a generic error toast is shown.
            if (!orderId.isNullOrBlank() && !recipientUId.isNullOrBlank()) {
                navigate(
                    MainScreenDirections.actionMainScreenToChatScreen(
                        orderId,
                        recipientUId
                    )
                )
            } else {
                warningToast(getString(R.string.unknown_error))
            }
        }

        binding.callImg.setSafeOnClickListener {
            val number = viewModel.activeOrder.value?.driverPhoneNumber
            if (!number.isNullOrBlank()) {
                // Hands the driver's number to whichever app handles tel: URIs.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:$number"))
                startActivity(intent)
            } else {
                warningToast(getString(R.string.unknown_error))
            }
        }

        binding.runPeopleImg.setSafeOnClickListener {
            viewModel.send(getString(R.string.i_am_coming))
        }

        binding.layoutActions.shareLayout.setSafeOnClickListener {
            // Any exception while building or starting the chooser is only printed, so a failed
            // share leaves the screen unchanged.
            try {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_message))
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
                    )
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, "Share application")
                startActivity(shareIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.layoutActions.securityLayout.setSafeOnClickListener {
            SafetyDialog().show(childFragmentManager, "SafetyDialog")
        }

        binding.backBtn.addRippleEffect()
        binding.backBtn.setOnClickListener {
            // Leaves this stage by setting the shared order state back to INITIAL, with no
            // confirmation step.
            viewModel.setOrderState(OrderState.INITIAL)
        }
        observeNewOrderMessages()
    }

    override suspend fun collectFlow() {
        super.collectFlow()

        // This block runs each time the view lifecycle reaches STARTED and is cancelled when it
        // drops below. As a result, every collector restarts and the card list is requested again
        // on each return to the foreground.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The card-list request runs in its own coroutine, so its delay does not hold back the
            // collectors launched beside it.
            launch {
                delay(404)
                viewModel.getCardList()
            }
            // The observers and collectors run concurrently, and each one is cancelled together
            // with this lifecycle block.
            launch { ActiveOrderObserver(this@ArrivingCarScreen).observe() }
            launch { CancelOrderStateObserver(this@ArrivingCarScreen).observe() }
            launch { collectOrders() }
            launch { requestAllOrders() }
            launch { collectPaymentTypeState() }
            launch { collectSendMessageState() }
            launch { collectSourceLocation() }
        }
    }

    internal var showRunPeople = true
    override fun onResume() {
        super.onResume()

        // Hides the parent's animated pin every time this screen resumes.
        parentScreen.isVisibleLottiePin(false)
    }

    override fun onDestroyView() {
        // Clears the arriving-cab route from the parent's map before the view is torn down.
        // Nothing happens if the map controller is null.
        parentScreen.mapController?.removeCabArrivingPolyline()
        super.onDestroyView()
        // Cleared after super so the binding cannot outlive the view it was inflated for.
        _binding = null
    }
}
