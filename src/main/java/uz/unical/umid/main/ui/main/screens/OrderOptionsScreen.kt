/*
 * Runs the order-options bottom sheet, with route fields, tariff tabs, extra features, a balance
 * switch and order-for-someone, all reading and writing a MainViewModel shared with the parent
 * MainScreen. setupUI wires click handlers that open dialogs or push choices into the view model.
 * collectFlow then starts a set of collectors, active while the view is STARTED, that redraw the
 * sheet and map controls from view-model flows. Network changes hide or collapse the parent's
 * bottom sheet, and a reconnect reloads cards and tariffs. onDestroyView clears the chosen tariff
 * and features, removes map lines and drops the binding.
 */
package uz.unical.umid.main.ui.main.screens

import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.NetworkState
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.domain.utils.ktx.getDpi
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.main.databinding.ScreenOrderOptionsBinding
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.ui.main.adapters.AdditionalFeatureAdapter
import uz.unical.umid.main.ui.main.dialogs.DestinationListDialog
import uz.unical.umid.main.ui.main.dialogs.DriverInstructionDialog
import uz.unical.umid.main.ui.main.dialogs.OrderSomeoneDialog
import uz.unical.umid.main.ui.main.dialogs.SearchAddressDialog
import uz.unical.umid.main.ui.main.dialogs.SearchSingleAddressDialog
import uz.unical.umid.main.ui.main.dialogs.TariffInfoDialog
import uz.unical.umid.main.ui.main.dialogs.TaxiNotFoundDialog
import uz.unical.umid.main.ui.main.utils.TabLayoutController
import uz.unical.umid.main.ui.main.view_models.MainViewModel
import javax.inject.Inject

@AndroidEntryPoint
class OrderOptionsScreen : Hilt_OrderOptionsScreen() {

    companion object {
        const val TAG = "OrderOptionsScreen"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: ScreenOrderOptionsBinding? = null
    internal val binding get() = _binding!!

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    /**
     * The owner producer is the parent fragment, so this view model instance is shared with
     * MainScreen and its other children rather than scoped to this fragment.
     */
    internal val viewModel: MainViewModel by viewModels({ requireParentFragment() })
    /**
     * Assigned in setupUI; any use before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var parentScreen: MainScreen

    internal val additionalFeaturesAdapter = AdditionalFeatureAdapter()
    /**
     * Toggling the switch first reloads tariffs priced with or without the balance, then stores
     * the new flag in the view model.
     */
    internal val useBalanceCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.getTariffs(useBalance = isChecked)
            viewModel.setUseBalance(isChecked)
        }
    internal lateinit var tabLayoutController: TabLayoutController

    private var taxiNotFoundDialog: TaxiNotFoundDialog? = null
    var retried: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScreenOrderOptionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        binding.apply {
            // The cast throws ClassCastException if this fragment is hosted by anything other than
            // MainScreen.
            parentScreen = requireParentFragment() as MainScreen

            switchUseBalance.setOnCheckedChangeListener(useBalanceCheckedChangeListener)

            // Long-press on a tab opens tariff details; a tab action stores only the tariff from
            // the pair, and its Int part is ignored here.
            tabLayoutController = TabLayoutController(
                tabLayout = tabLayout,
                scope = lifecycleScope,
                onLongClick = { dataItem ->
                    TariffInfoDialog(dataItem).show(
                        childFragmentManager,
                        null
                    )
                },
                onActionListener = object : OnActionListener<Pair<Int, UITariff>> {
                    override fun onAction(action: Pair<Int, UITariff>) {
                        viewModel.setSelectedTariffState(action.second)
                    }
                }
            )

            rvFeatures.adapter = additionalFeaturesAdapter
            // Every switch change sends the full checked list to the view model and reloads
            // tariffs filtered by those feature ids.
            additionalFeaturesAdapter.onSwitchClick = OnActionListener {

                viewModel.setAdditionalFeatureIds(additionalFeaturesAdapter.getCheckedFeatures())
                viewModel.getTariffs(
                    ids = additionalFeaturesAdapter.getCheckedFeatures().map { it.id })
            }

            backBtn.addRippleEffect()
            requestLocationBtn.addRippleEffect()

            backBtn.setSafeOnClickListener {
                viewModel.setOrderState(OrderState.INITIAL)
            }

            // With destinations set, the button hides itself and fits the map to the route; with
            // none, it recentres on the current location and zooms.
            requestLocationBtn.setSafeOnClickListener {
                val isDestinationLocationExists =
                    viewModel.destinationLocations.value.isNotEmpty()
                if (isDestinationLocationExists) {
                    requestLocationBtn.isGone = true
                    parentScreen.setupMapBounds()
                } else {
                    parentScreen.detectCurrentLocation()
                    parentScreen.mapController?.setZoom()
                }
            }

            firstLocationTv.setSafeOnClickListener {
                SearchAddressDialog(false, parentScreen).show(
                    childFragmentManager,
                    "SearchAddressDialog"
                )
            }

            secondLocationTv.setSafeOnClickListener {
                // Two or more destinations open the list editor; zero or one opens the single
                // address search.
                val locationSize = viewModel.destinationLocations.value.size
                if (locationSize > 1) {
                    DestinationListDialog().show(
                        childFragmentManager,
                        "DestinationListDialog"
                    )
                } else {
                    SearchAddressDialog(parentScreen = parentScreen).show(
                        childFragmentManager,
                        "SearchAddressDialog"
                    )
                }
            }

            plusImg.setSafeOnClickListener {
                SearchSingleAddressDialog().show(
                    childFragmentManager,
                    "SearchSingleAddressDialog"
                )
            }

            cvComment.setSafeOnClickListener {
                DriverInstructionDialog().show(
                    childFragmentManager,
                    "DriverInstructionDialog"
                )
            }

            cvOrderForSomeone.setSafeOnClickListener {
                // Works as a toggle: if ordering for someone is already on, it is cleared with
                // null name and phone, otherwise the dialog is opened to collect them.
                if (viewModel.orderForSomeoneState.value.orderForSomeone) {
                    viewModel.setOrderForSomeoneState(false, null, null)
                } else {
                    OrderSomeoneDialog().show(
                        childFragmentManager,
                        "OrderSomeoneDialog"
                    )
                }
            }

            // The flag is cleared before showing, so a recreated view does not show the dialog
            // again; the instance is kept so onDestroyView can dismiss it.
            if (viewModel.showTaxiNotFoundDialog) {
                viewModel.showTaxiNotFoundDialog = false
                taxiNotFoundDialog = TaxiNotFoundDialog(
                    onOrderAgainClick = { viewModel.orderCreate() },
                    onCancelOrder = {
                        viewModel.setOrderState(OrderState.INITIAL)
                        viewModel.cancelOrder(null, listOf())
                    }
                )

                taxiNotFoundDialog?.show(
                    childFragmentManager,
                    "TaxiNotFoundDialog"
                )
            }

            // A connected state reloads only when isShown is true, while any disconnected state
            // hides the sheet.
            networkObserver.observe(viewLifecycleOwner) { isConnected: NetworkState ->
                if (isConnected.isConnected) {
                    if (isConnected.isShown) {
                        setUpConnectedNetwork()
                    }
                } else setUpDisconnectedNetwork()
            }
        }
    }

    private fun setUpConnectedNetwork() {
        // Launched in the view lifecycle scope, so the delayed sheet update and reloads are
        // cancelled if the view is destroyed within the 250 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(250)
            // Made non-hideable before collapsing so the collapsed sheet cannot be swiped away
            // while online.
            parentScreen.orderOptionSheetBehavior?.isHideable = false
            parentScreen.orderOptionSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

            viewModel.getCardList()
            viewModel.getTariffs()
        }
    }

    private fun setUpDisconnectedNetwork() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(250)
            // BottomSheetBehavior only accepts STATE_HIDDEN when isHideable is true, so the flag
            // is set before the state.
            parentScreen.orderOptionSheetBehavior?.isHideable = true
            parentScreen.orderOptionSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()

        with(binding) {
            // The block starts each time the view reaches STARTED and all its child collectors are
            // cancelled when it drops below that.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectFlowBlock(this@with)
            }
        }
    }

    // Each collector gets its own child coroutine: collectLatest never returns, so in sequence
    // the later ones would never start.
    private fun CoroutineScope.collectFlowBlock(binding: ScreenOrderOptionsBinding) {
        launch { loadCardsAfterDelay() }
        launch { refreshAllOrders() }
        launch { collectTariffsState(binding) }
        launch { collectUseBalance(binding) }
        launch { BalanceCollector(this@OrderOptionsScreen).collect() }
        launch { collectSourceLocation(binding) }
        launch { collectOrders() }
        launch {
            // Re-submits the extra features whenever either the selected tariff or the feature
            // list changes, pairing the latest value of each.
            viewModel.selectedTariffState.combine(viewModel.additionalFeatures, TariffFeaturesPairer()::pair)
                .collect(AdditionalFeaturesSubmitter(this@OrderOptionsScreen)::submit)
        }
        launch {
            // Any change to the source, the destinations or the balance flag emits one combined
            // value that TariffsReloader receives.
            viewModel.sourceLocation.combine(viewModel.destinationLocations, ::combineLocationAndList)
                .combine(viewModel.getUseBalance(), ::combineWithUseBalanceLocationAndList)
                .collect(TariffsReloader(this@OrderOptionsScreen))
        }
        launch { OnCameraMoveStartCollector(this@OrderOptionsScreen, binding).collect() }
        launch { OrderCreateStateCollector(this@OrderOptionsScreen).collect() }
        launch { BottomSheetPaddingUpdater(binding, this@OrderOptionsScreen).update() }
        // Map controls and the route summary for the chosen destinations
        launch {
            // collectLatest drops unfinished work for an older list when a new destination list
            // arrives.
            viewModel.destinationLocations.collectLatest { destinationLocations ->
                binding.plusImg.isVisible = destinationLocations.size in 1..3

                // One to four destinations hide the centre pin, enable route drawing and hide the
                // locate button with the bounds icon; an empty list or more than four shows the
                // pin, disables drawing and shows the navigate icon. The plus button only appears
                // for one to three, so no fifth stop can be added from here.
                if (destinationLocations.size in 1..4) {
                    parentScreen.isVisibleLottiePin(false)
                    viewModel.canPinAnimate = false
                    viewModel.setCanDraw(true)
                    binding.requestLocationBtn.isVisible = false
                    binding.requestLocationBtn.setImageResource(R.drawable.ic_bounds2)
                } else {
                    viewModel.setCanDraw(false)
                    parentScreen.isVisibleLottiePin(true)
                    viewModel.canPinAnimate = true
                    binding.requestLocationBtn.isVisible = true
                    binding.requestLocationBtn.setImageResource(R.drawable.ic_slope_navigate)
                }

                // Joins addresses with arrows, e.g. A, B, C gives "A -> B -> C"; while the builder
                // is still blank, the next address is appended without an arrow.
                val secondLocationTvText = StringBuilder()

                destinationLocations.forEach { destinationLocation ->
                    if (secondLocationTvText.isBlank()) {
                        secondLocationTvText.append(destinationLocation.address)
                    } else {
                        secondLocationTvText.append(" -> ").append(destinationLocation.address)
                    }
                }

                // Measures the route text to see whether it fits in two lines
                val builder = StaticLayout.Builder.obtain(
                    secondLocationTvText, 0, secondLocationTvText.length,
                    binding.secondLocationTv.paint,
                    Utilities.displaySize.x - (if (destinationLocations.size in 1..3) 137 else 80).getDpi()
                )
                    .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)


                // The available width is the screen width minus 137 dp when the plus button shows,
                // else minus 80 dp. If the joined route needs more than two lines, the d_stops
                // string formatted with the destination count replaces it.
                val layout = builder.build()

                if (layout.lineCount <= 2) {
                    binding.secondLocationTv.text = secondLocationTvText.toString()
                } else {
                    binding.secondLocationTv.text =
                        getString(R.string.d_stops, destinationLocations.size)
                }
            }
        }

        launch {
            // The info line shows the name, falls back to the phone, then to an empty string when
            // both are null.
            viewModel.orderForSomeoneState.collectLatest { orderForSomeoneState ->
                binding.tvOrderSomeoneInfo.isVisible = orderForSomeoneState.orderForSomeone

                binding.tvOrderSomeoneInfo.text =
                    orderForSomeoneState.someoneName ?: orderForSomeoneState.someonePhone ?: ""
            }
        }
    }

    override fun onDestroyView() {
        // Clears the chosen tariff and features so the next time the sheet opens it starts with no
        // selection.
        viewModel.setSelectedTariffState(null)
        viewModel.setAdditionalFeatureIds(emptyList())

        parentScreen.mapController?.removeDirection()
        parentScreen.mapController?.removeExitPolyline()

        // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if instance
        // state has already been saved.
        taxiNotFoundDialog?.dismissAllowingStateLoss()

        super.onDestroyView()

        // Nulled after super so that teardown during super still has a valid binding.
        _binding = null
        // Re-allows source location lookups once this sheet's view is gone.
        Variables.canGetSourceLocation = true
    }
}
