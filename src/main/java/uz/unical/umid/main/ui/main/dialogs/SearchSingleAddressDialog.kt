/*
 * Bottom sheet for picking one destination address by typed search, either replacing the
 * destination at updatePosition or inserting a new one, with an option to pick the point on the
 * map instead. Typed text feeds MainViewModel.searchDestinationHistory, and the results come back
 * through destinationHistoryList into SearchAddressAdapter. A tapped result is either applied to
 * the local destination list straight away (when the active order id is "-1") or sent as a full
 * coordinate list through updateOrderLocations. In that second case the local list is only changed
 * after updateOrderLocationsState reports Success.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.domain.utils.ktx.start
import uz.unical.umid.domain.utils.ktx.stop
import uz.unical.umid.main.data.enums.SelectLocationState
import uz.unical.umid.main.databinding.DialogSearchSingleAddressBinding
import uz.unical.umid.main.ui.main.adapters.SearchAddressAdapter
import uz.unical.umid.main.ui.main.view_models.MainViewModel

/**
 * A non-negative updatePosition means edit that destination. Otherwise a non-negative addPosition
 * means insert after that index, and both at -1 means insert before the last destination. isThird
 * only affects which ancestor owns the view model.
 */
class SearchSingleAddressDialog(
    updatePosition: Int = -1,
    isThird: Boolean = true,
    addPosition: Int = -1
) : BaseBottomSheetFragment() {
    // Kept in the arguments, which the system hands back to the dialog it recreates.
    init { arguments = bundleOf("updatePosition" to updatePosition, "isThird" to isThird, "addPosition" to addPosition) }
    /**
     * These three getters re-read the arguments bundle on each access, so they need the arguments
     * set in init and fail before the fragment has them.
     */
    private val updatePosition get() = requireArguments().getInt("updatePosition")
    private val isThird get() = requireArguments().getBoolean("isThird")
    private val addPosition get() = requireArguments().getInt("addPosition")
    private var _binding: DialogSearchSingleAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is cleared. Access outside
     * that window throws.
     */
    private val binding get() = _binding!!
    /**
     * The view model is shared with an ancestor fragment rather than scoped to this dialog, so its
     * state outlives the dialog and is seen by that ancestor.
     */
    private val viewModel: MainViewModel by viewModels(
        ownerProducer = {
            if (updatePosition >= 0 && isThird) {
                // The owner is three parents up only when editing an existing destination with
                // isThird set. Every other combination uses two parents up, so the nesting depth
                // must match how the dialog was shown.
                requireParentFragment().requireParentFragment().requireParentFragment()
            } else {
                requireParentFragment().requireParentFragment()
            }
        }
    )
    private val searchAddressAdapter = SearchAddressAdapter()
    private lateinit var uiAddressByText: UIAddressByText;
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = DialogSearchSingleAddressBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun setupUI() {
        super.setupUI()
        binding.recycler.adapter = searchAddressAdapter
        binding.etLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit starts a new search with the whole current text, including the text
                // set programmatically when a destination is loaded for editing.
                viewModel.searchDestinationHistory(s.toString())
            }

        })
        searchAddressAdapter.setOnclickListener { pair ->
            val activeOrder = viewModel.activeOrder.value
            if (activeOrder?.id == "-1") {
                // This branch changes the destination list directly and moves to order options
                // without any updateOrderLocations request.
                syncDatabase(pair.second)
                viewModel.setOrderState(OrderState.ORDER_OPTIONS)
                dismissAllowingStateLoss()
            } else {
                val destinationList: MutableList<UILocationWithAddress> = mutableListOf()
                // Stored so the Success handler of updateOrderLocationsState can apply the same
                // address locally after the server accepts it.
                uiAddressByText = pair.second
                if (updatePosition >= 0) {
                    destinationList.addAll(viewModel.destinationLocations.value)
                    // Replaces in place, so updatePosition must be below the current list size or
                    // this throws IndexOutOfBoundsException.
                    destinationList[updatePosition] = UILocationWithAddress(
                        uiAddressByText.latitude,
                        uiAddressByText.longitude,
                        uiAddressByText.name,
                        false,
                    )
                } else {
                    val uiLocationWithAddress = UILocationWithAddress(
                        pair.second.latitude,
                        pair.second.longitude,
                        pair.second.name,
                        false,
                    )
                    // Inserts right after index addPosition: [A, B, C] with addPosition 1 gives
                    // [A, B, X, C]. If addPosition is at or past the list size, the new point is
                    // never added.
                    if (addPosition >= 0) {
                        for (i in 0 until viewModel.destinationLocations.value.size) {
                            destinationList.add(viewModel.destinationLocations.value[i])
                            if (addPosition == i) {
                                destinationList.add(uiLocationWithAddress)
                            }
                        }
                    } else {
                        // With no position given, the new point goes just before the last
                        // destination: [A, B, C] gives [A, B, X, C], [A] gives [X, A], and an
                        // empty list gives [X].
                        if (viewModel.destinationLocations.value.isNotEmpty()) {
                            for (i in viewModel.destinationLocations.value.indices) {
                                if (i == viewModel.destinationLocations.value.size - 1) {
                                    destinationList.add(uiLocationWithAddress)
                                }
                                destinationList.add(viewModel.destinationLocations.value[i])
                            }
                        } else {
                            destinationList.add(uiLocationWithAddress)
                        }
                    }
                }
                // Only latitude and longitude are sent; names and the boolean flag are dropped
                // from the request.
                viewModel.updateOrderLocations(destinationList.map {
                    UILocation(
                        it.latitude,
                        it.longitude
                    )
                })
            }

        }
        binding.tvShowOnMap.setSafeOnClickListener {
            if (updatePosition >= 0) {
                viewModel.setSelectLocation(SelectLocationState.UPDATE_DESTINATION)
                // The index goes into selectLocationState after the select mode is set, so whoever
                // handles SELECT_LOCATION knows both the mode and which destination it targets.
                viewModel.selectLocationState.value = updatePosition
            } else {
                viewModel.setSelectLocation(SelectLocationState.ADDITIONAL_DESTINATION)
                viewModel.selectLocationState.value = addPosition
            }
            viewModel.setOrderState(OrderState.SELECT_LOCATION)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Applies the chosen address to the view model's destination list: replace at updatePosition,
     * otherwise addDestination with addPosition, which stays -1 when no position was given.
     */
    private fun syncDatabase(orderItem: UIAddressByText) {
        if (updatePosition >= 0) {
            viewModel.updateDestination(
                updatePosition, UILocationWithAddress(
                    orderItem.latitude,
                    orderItem.longitude,
                    orderItem.name,
                    false,
                )
            )
        } else {
            viewModel.addDestination(
                UILocationWithAddress(
                    orderItem.latitude, orderItem.longitude, orderItem.name, false
                ), addPosition
            )
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Collectors run only while the view is at least STARTED and are restarted each time it
        // returns there.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.destinationLocations.collectLatest {
                    // Reads the current value instead of the emitted one. The size check skips the
                    // fill-in while the list does not yet reach updatePosition.
                    if (updatePosition >= 0 && viewModel.destinationLocations.value.size > updatePosition) {
                        binding.etLocation.setText(viewModel.destinationLocations.value[updatePosition].address)
                    }
                }
            }
            launch {
                viewModel.destinationHistoryList.collectLatest {
                    if (it is UIState.Loading) {
                        binding.shimmer.start()
                        binding.recycler.visibility = View.GONE

                    } else if (it is UIState.Success) {
                        binding.shimmer.stop()
                        binding.recycler.visibility = View.VISIBLE
                        // A Success without data clears the results list.
                        searchAddressAdapter.submitList(it.data ?: listOf())
                    } else if (it is UIState.Fail) {
                        binding.shimmer.stop()
                        binding.recycler.visibility = View.VISIBLE

                        // Validation failures are shown on the fields under binding.root; every
                        // other failure code shows a toast with that code's message.
                        if (it.code == ResponseCodes.VALIDATION_ERROR) {
                            setValidationErrors(binding.root, it.dataValidation?.data)
                        } else
                            errorToast(getString(it.code.message))
                    }
                }
            }
            launch {
                viewModel.updateOrderLocationsState.collectLatest {
                    if (it is UIState.Success) {
                        viewModel.setLoader(false)
                        // The flag is cleared just before getActiveOrders is called again, so the
                        // active order reflects the accepted locations.
                        viewModel.calledGetActiveOrders = false
                        viewModel.getActiveOrders()
                        // only set once an address was picked from the list
                        if (::uiAddressByText.isInitialized) {
                            syncDatabase(uiAddressByText)
                        }
                        // Also dismisses when no address was picked from the list, since any
                        // Success on this shared state closes the dialog.
                        dismissAllowingStateLoss()
                    } else if (it is UIState.Loading) {
                        viewModel.setLoader(true)
                    } else if (it is UIState.Fail) {
                        viewModel.setLoader(false)
                        if (it.code == ResponseCodes.VALIDATION_ERROR) {
                            setValidationErrors(binding.root, it.dataValidation?.data)
                        } else
                            errorToast(getString(it.code.message))

                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Hides the shared loader in case the dialog closes while a request is still loading,
        // since the loader lives in the ancestor-owned view model.
        viewModel.setLoader(false)
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "SearchSingleAddressDialog"
    }
}
