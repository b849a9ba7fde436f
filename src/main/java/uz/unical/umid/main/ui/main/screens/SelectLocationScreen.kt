/*
 * Lets the user choose a map point as the rider's own location or as a destination, using a map
 * controller and view model shared with the parent MainScreen. On open, the map camera is moved to
 * the point that matches the current select-location state. On the ready button, one of two paths
 * runs. If the active order's id is "-1", the view model's location list is edited locally right
 * away. Otherwise the full new destination list is sent with updateOrderLocations, and the local
 * list is only changed once the collector sees a Success state. In both paths updateState then
 * picks the order state to show.
 */
package uz.unical.umid.main.ui.main.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.main.data.enums.SelectLocationState
import uz.unical.umid.main.databinding.ScreenSelectLocationBinding
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class SelectLocationScreen : BaseScreen() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ScreenSelectLocationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so all view access must stay
     * inside the view lifecycle.
     */
    private val binding get() = _binding!!
    private lateinit var parentScreen: MainScreen
    /**
     * Scoped to the parent fragment, so this screen and MainScreen read and write the same view
     * model state.
     */
    private val viewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Set on the server path just before updateOrderLocations and read by the Success branch in
     * collectFlow, so that branch depends on the ready button having set it first.
     */
    private lateinit var uiLocationToAdd: UILocationWithAddress
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenSelectLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        // The cast throws unless this screen is hosted as a child of MainScreen.
        parentScreen = requireParentFragment() as MainScreen
        // Runs in a coroutine because yourLocation.first() suspends until that flow emits a value.
        lifecycleScope.launch {
            when (viewModel.selectLocationState) {
                SelectLocationState.YOUR_LOCATION -> {
                    parentScreen.mapController?.moveCamera(
                        LatLng(
                            viewModel.yourLocation.first().latitude,
                            viewModel.yourLocation.first().longitude
                        )
                    )
                }

                SelectLocationState.FIRST_DESTINATION, SelectLocationState.ADDITIONAL_DESTINATION -> {
                    parentScreen.setCameraLocation()
                }

                SelectLocationState.UPDATE_DESTINATION -> {
                    // The state's value is used as the index of the destination being edited, so
                    // it must be a valid index into destinationLocations.
                    val location =
                        viewModel.destinationLocations.value[viewModel.selectLocationState.value]
                    parentScreen.mapController?.moveCamera(
                        LatLng(location.latitude, location.longitude)
                    )
                }

                else -> {}
            }
        }

        binding.btnBack.addRippleEffect()
        binding.requestLocationBtn.addRippleEffect()

        binding.btnBack.setSafeOnClickListener {
            backPressed()
        }
        binding.requestLocationBtn.setSafeOnClickListener {
            // send is a suspending call, so it is launched in lifecycleScope rather than called
            // directly from the click handler.
            lifecycleScope.launch {
                viewModel.requestCurrentLocation.send(true)
            }
            parentScreen.mapController?.setZoom()
        }
        binding.readyBtn.setSafeOnClickListener {
            // With nothing selected, a tap on the ready button does nothing.
            val selectedLocation = viewModel.selectionLocation.value
            if (selectedLocation != null) {
                // A null active order fails this check and takes the server path below.
                if (viewModel.activeOrder.value?.id == "-1") {
                    when (viewModel.selectLocationState) {
                        SelectLocationState.YOUR_LOCATION -> {
                            viewModel.setYourLocation(selectedLocation)
                        }

                        SelectLocationState.FIRST_DESTINATION -> {
                            // A first destination replaces any earlier ones rather than adding to
                            // them.
                            viewModel.clearDestination()
                            viewModel.addDestination(
                                selectedLocation,
                                -1
                            )
                        }

                        SelectLocationState.UPDATE_DESTINATION -> {
                            viewModel.updateDestination(
                                viewModel.selectLocationState.value,
                                selectedLocation
                            )
                        }

                        SelectLocationState.ADDITIONAL_DESTINATION -> {
                            viewModel.addDestination(
                                selectedLocation,
                                viewModel.selectLocationState.value
                            )
                        }

                        else -> {}
                    }
                    // Because the order id is "-1" on this path, updateState sets ORDER_OPTIONS.
                    updateState()
                } else {
                    // Builds the complete destination list the server should hold after this
                    // change, not just the new point.
                    val locations = mutableListOf<UILocation>()
                    // Kept so the Success handler can apply the same point to the local list after
                    // the server accepts it.
                    uiLocationToAdd = selectedLocation
                    // The first destination replaces the list, as the local path does.
                    if (viewModel.selectLocationState == SelectLocationState.FIRST_DESTINATION) {
                        locations.add(UILocation(uiLocationToAdd.latitude, uiLocationToAdd.longitude))
                    } else if (viewModel.selectLocationState == SelectLocationState.UPDATE_DESTINATION) {
                        locations.addAll(
                            viewModel.destinationLocations.value.map
                            { UILocation(it.latitude, it.longitude) }
                        )
                        // Overwrites the edited slot, e.g. [A, B, C] with value 1 becomes [A, new,
                        // C]; an index past the end throws.
                        locations[viewModel.selectLocationState.value] = UILocation(
                            uiLocationToAdd.latitude,
                            uiLocationToAdd.longitude
                        )
                    } else if (viewModel.selectLocationState == SelectLocationState.ADDITIONAL_DESTINATION) {
                        // A non-negative value inserts the new point right after that index, e.g.
                        // [A, B, C] with value 0 gives [A, new, B, C].
                        if (viewModel.selectLocationState.value >= 0) {
                            for (i in viewModel.destinationLocations.value.indices) {
                                locations.add(
                                    UILocation(
                                        viewModel.destinationLocations.value[i].latitude,
                                        viewModel.destinationLocations.value[i].longitude
                                    )
                                )
                                // The new point is added after the existing point at the chosen
                                // index, not in its place.
                                if (i == viewModel.selectLocationState.value)
                                    locations.add(
                                        UILocation(
                                            uiLocationToAdd.latitude,
                                            uiLocationToAdd.longitude
                                        )
                                    )
                            }
                        } else if (viewModel.destinationLocations.value.isNotEmpty()) {
                            for (i in viewModel.destinationLocations.value.indices) {
                                // With a negative value, the point goes just before the last
                                // destination, e.g. [A, B, C] gives [A, B, new, C]. With no
                                // destinations, the else branch below sends the new point alone.
                                if (i == viewModel.destinationLocations.value.size - 1) {
                                    locations.add(
                                        UILocation(
                                            uiLocationToAdd.latitude,
                                            uiLocationToAdd.longitude
                                        )
                                    )
                                }
                                locations.add(
                                    UILocation(
                                        viewModel.destinationLocations.value[i].latitude,
                                        viewModel.destinationLocations.value[i].longitude
                                    )
                                )
                            }
                        } else locations.add(
                            UILocation(
                                uiLocationToAdd.latitude,
                                uiLocationToAdd.longitude
                            )
                        )
                    }
                    // The result arrives through updateOrderLocationsState, which collectFlow
                    // handles.
                    viewModel.updateOrderLocations(locations)
                }
            }
        }
    }

    /**
     * Derives the screen's order state from the active order's timestamps, checking them in
     * priority order.
     */
    private fun updateState() {
        val order = viewModel.activeOrder.value
        // A null order passes this check. No branch below then matches, so no state is set.
        if (order?.id != "-1") {
            if (order?.driverId != null &&
                order.inProcessAt != null &&
                !order.isActive
            ) {
                // Checked first, so an order that is in process and not active shows IN_PROGRESS
                // even if its arrived and accepted times are also set.
                viewModel.setOrderState(OrderState.IN_PROGRESS)
            } else if (order?.driverId != null &&
                order.driverArrivedAt != null
            ) {
                viewModel.setOrderState(OrderState.CAR_ARRIVED)
            } else if (order?.driverId != null &&
                order.driverAcceptedAt != null
            ) {
                viewModel.setOrderState(OrderState.CAR_ACCEPTED)
            } else if (order?.searchingDriversAt != null) {
                viewModel.setOrderState(OrderState.SEARCHING_DRIVERS)
            }
        } else viewModel.setOrderState(OrderState.ORDER_OPTIONS)
    }

    override suspend fun collectFlow() {
        super.collectFlow()

        // Both collectors stop below STARTED and restart on return, so binding is only touched
        // while the view exists.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.selectionLocation.collect {
                    // A null selection gives a null address, which leaves the label empty.
                    binding.nameTv.text = it?.address
                }
            }
            launch {
                // collectLatest cancels handling of an older state when a newer one arrives.
                viewModel.updateOrderLocationsState.collectLatest { state ->
                    if (state is UIState.Success) {
                        viewModel.setLoader(false)
                        // Reset only after a successful update.
                        viewModel.calledGetActiveOrders = false
                        // Applies to the local list the same change that the ready button sent to
                        // the server, using the saved uiLocationToAdd.
                        when (viewModel.selectLocationState) {
                            SelectLocationState.FIRST_DESTINATION -> {
                                viewModel.clearDestination()
                                viewModel.addDestination(
                                    uiLocationToAdd,
                                    viewModel.selectLocationState.value
                                )
                            }

                            SelectLocationState.UPDATE_DESTINATION -> {
                                viewModel.updateDestination(
                                    viewModel.selectLocationState.value,
                                    uiLocationToAdd
                                )
                            }

                            SelectLocationState.ADDITIONAL_DESTINATION -> {
                                viewModel.addDestination(
                                    uiLocationToAdd,
                                    viewModel.selectLocationState.value
                                )
                            }

                            else -> {}
                        }
                        // Run after the local list changes, so the order state reflects the
                        // updated order.
                        updateState()
                    } else if (state is UIState.Loading) {
                        viewModel.setLoader(true)
                    } else if (state is UIState.Fail) {
                        viewModel.setLoader(false)
                        // Validation failures are shown on the fields under the root view. Any
                        // other failure code shows a toast with that code's message.
                        if (state.code == ResponseCodes.VALIDATION_ERROR) {
                            setValidationErrors(binding.root, state.dataValidation?.data)
                        } else
                            errorToast(getString(state.code.message))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The parent's center pin marks the point being chosen while this screen is visible.
        parentScreen.isVisibleLottiePin(true)
    }

    override fun onDestroyView() {
        // Resets the shared view model so the next time this screen opens it starts with no
        // selection, no loader and the YOUR_LOCATION state.
        viewModel.deleteSelectionLocation()
        viewModel.setLoader(false)
        viewModel.setSelectLocation(SelectLocationState.YOUR_LOCATION)
        super.onDestroyView()
        // Cleared after super so the binding stays valid during the base class teardown.
        _binding = null
    }

    companion object {
        /**
         * Fixed name that callers can use to identify this screen.
         */
        const val TAG = "SelectLocationScreen"
    }
}
