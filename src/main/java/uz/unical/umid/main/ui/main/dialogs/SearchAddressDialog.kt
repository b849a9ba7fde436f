/*
 * A bottom sheet for choosing a pickup address and a destination, either by typing into two fields
 * and tapping a history result or by switching to map selection. Typing in a field, or focusing
 * it, starts a history search on a view model owned by the grandparent fragment. `collectFlow`
 * feeds the results into one shared adapter, using only the results for whichever field has focus.
 * Tapping a result writes a source or destination back to the view model and dismisses the sheet.
 * `binding` is valid only between `onCreateView` and `onDestroyView`.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.loggerD
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.domain.utils.ktx.showKeyboard
import uz.unical.umid.domain.utils.ktx.start
import uz.unical.umid.domain.utils.ktx.stop
import uz.unical.umid.main.data.enums.SelectLocationState
import uz.unical.umid.main.databinding.DialogSearchAddressBinding
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.ui.main.adapters.SearchAddressAdapter
import uz.unical.umid.main.ui.main.view_models.MainViewModel

/**
 * `forDestination` picks which field gets focus and the keyboard on open. When `parentScreen` is
 * null, the camera move and the pin toggle are skipped.
 */
class SearchAddressDialog(private val forDestination: Boolean = true, private val parentScreen: MainScreen? = null) :
    BaseBottomSheetFragment(-1, 3) {

    private var _binding: DialogSearchAddressBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`.
     */
    private val binding get() = _binding!!
    /**
     * Scoping to the grandparent fragment means locations and order state written here are still
     * there after this sheet is dismissed.
     */
    private val viewModel by viewModels<MainViewModel>(
        ownerProducer = {
            requireParentFragment() // shared with the parent's parent fragment
                .requireParentFragment()
        }

    )
    /**
     * One adapter serves both fields, so whichever field has focus decides what the list shows.
     */
    private val searchAddressAdapter = SearchAddressAdapter()
    /**
     * Shared by both location collectors, so only the first emission that arrives while its field
     * is focused moves the cursor to the end.
     */
    private var isFirst = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSearchAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.recycler.adapter = searchAddressAdapter

        binding.ibMapFrom.setSafeOnClickListener {
            viewModel.setSelectLocation(SelectLocationState.YOUR_LOCATION)
            viewModel.setOrderState(OrderState.SELECT_LOCATION)
        }

        // With no destinations the map starts a first destination; otherwise it updates the last
        // one and stores its index, e.g. three destinations store 2.
        binding.ibMapTo.setSafeOnClickListener {
            viewModel.destinationLocations.value.forEach {
                binding.loggerD(it)
            }
            if (viewModel.destinationLocations.value.isEmpty()) {
                viewModel.setSelectLocation(SelectLocationState.FIRST_DESTINATION)
            } else {
                viewModel.setSelectLocation(SelectLocationState.UPDATE_DESTINATION)
                viewModel.selectLocationState.value = viewModel.destinationLocations.value.size - 1
            }
            viewModel.setOrderState(OrderState.SELECT_LOCATION)
        }

        // A null or whitespace-only text counts as "", which hides the clear button; the search
        // still runs with the empty string.
        binding.etFrom.addTextChangedListener(afterTextChanged = {
            val input = it?.trim()?.toString() ?: ""
            if (input.isBlank()) {
                binding.btnClearFrom.isVisible = false
            } else {
                binding.btnClearFrom.isVisible = true
            }
            viewModel.searchYourLocationHistory(input)
        })

        binding.btnClose.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.btnClearFrom.setSafeOnClickListener {
            // Setting "" fires the text watcher above, which hides the button and reruns the
            // search.
            binding.etFrom.setText("")
        }

        // Because the adapter is shared, focusing this field reruns its search so the list shows
        // this field's history rather than the other field's.
        binding.etFrom.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewModel.searchYourLocationHistory(binding.etFrom.text.toString())
            }
        }
        binding.etTo.addTextChangedListener(afterTextChanged = {
            val input = it?.trim()?.toString() ?: ""
            if (input.isBlank()) {
                binding.btnClearTo.isVisible = false
            } else {
                binding.btnClearTo.isVisible = true
            }
            viewModel.searchDestinationHistory(input)
        })

        binding.btnClearTo.setSafeOnClickListener {
            binding.etTo.setText("")
            // Removing the last destination makes the destination collector rewrite `etTo`. With
            // two destinations, clearing leaves the first one's address in the field.
            viewModel.deleteLastDestination()
        }

        binding.etTo.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewModel.searchDestinationHistory(binding.etTo.text.toString())
            }
        }

        // `it.second` carries the picked latitude and longitude. A focused From field sets the
        // source; otherwise the pick fills the first destination or replaces the last one. The
        // order state only moves to `ORDER_OPTIONS` when it is still `INITIAL`.
        searchAddressAdapter.setOnclickListener {
            if (binding.etFrom.hasFocus()) {
                viewModel.setYourLocation(it.second.latitude, it.second.longitude)
                parentScreen?.mapController?.moveCamera(LatLng(it.second.latitude, it.second.longitude))
                viewModel.setOrderState(OrderState.SELECT_LOCATION)
            } else {
                if (viewModel.destinationLocations.value.isEmpty()) {
                    viewModel.addDestination(it.second.latitude, it.second.longitude)
                } else {
                    viewModel.replaceLast(it.second.latitude, it.second.longitude)
                }
                if (viewModel.activeOrderState.value == OrderState.INITIAL) {
                    viewModel.setOrderState(OrderState.ORDER_OPTIONS)
                }
            }
            parentScreen?.isVisibleLottiePin(true)
            dismissAllowingStateLoss()
        }

        // Focus is requested before the keyboard is shown so that input goes to the chosen field.
        if (forDestination) {
            binding.etTo.requestFocus()
            showKeyboard()
        } else {
            binding.etFrom.requestFocus()
            showKeyboard()
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // The collectors run only while the view is at least `STARTED`; they are cancelled on stop
        // and relaunched on the next start.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.sourceLocation.collect {
                    // Setting the text fires the From text watcher, so every source update also
                    // reruns the history search with the new address.
                    binding.etFrom.setText(it.address)
                    if (isFirst && binding.etFrom.hasFocus()) {
                        binding.etFrom.setSelection(binding.etFrom.text?.length ?: 0)
                        isFirst = false
                    }
                }
            }

            launch {
                // An empty list blanks the field; otherwise the field shows only the last
                // destination.
                viewModel.destinationLocations.collect {
                    if (it.isNotEmpty()) {
                        binding.etTo.setText(it.last().address)
                    } else {
                        binding.etTo.setText("")
                    }
                    if (isFirst && binding.etTo.hasFocus()) {
                        binding.etTo.setSelection(binding.etTo.text?.length ?: 0)
                        isFirst = false
                    }
                }
            }

            launch {
                // `collectLatest` drops an unfinished handler when a newer state arrives. States
                // that come while From lacks focus are ignored, so they never overwrite the list
                // for the destination field.
                viewModel.yourHistoryList.collectLatest {
                    if (binding.etFrom.hasFocus()) {
                        when (it) {
                            is UIState.Loading -> {
                                binding.shimmer.start()
                                binding.recycler.isVisible = false
                            }

                            is UIState.Fail -> {
                                binding.shimmer.stop()
                                binding.recycler.isVisible = true
                                searchAddressAdapter.submitList(emptyList())
                                // Validation errors are mapped onto views under `binding.root`;
                                // any other failure shows the message for its code as a toast.
                                if (it.code == ResponseCodes.VALIDATION_ERROR) {
                                    setValidationErrors(binding.root, it.dataValidation?.data)
                                } else {
                                    errorToast(getString(it.code.message))
                                }
                            }

                            is UIState.Success -> {
                                binding.shimmer.stop()
                                // Focus is checked again before revealing the list; the submitted
                                // data is still kept in the adapter when focus has moved.
                                if (binding.etFrom.isFocused) {
                                    binding.recycler.isVisible = true
                                }
                                searchAddressAdapter.submitList(it.data ?: emptyList())
                            }

                            else -> {}
                        }
                    }
                }
            }

            launch {
                // Mirrors the source history collector, but is gated on focus in the To field.
                viewModel.destinationHistoryList.collectLatest {
                    if (binding.etTo.hasFocus()) {
                        when (it) {
                            is UIState.Loading -> {
                                binding.shimmer.start()
                                binding.recycler.isVisible = false
                            }

                            is UIState.Fail -> {
                                binding.shimmer.stop()
                                binding.recycler.isVisible = true
                                searchAddressAdapter.submitList(emptyList())
                                if (it.code == ResponseCodes.VALIDATION_ERROR) {
                                    setValidationErrors(binding.root, it.dataValidation?.data)
                                } else {
                                    errorToast(getString(it.code.message))
                                }
                            }

                            is UIState.Success -> {
                                binding.shimmer.stop()
                                if (binding.etTo.isFocused) {
                                    binding.recycler.isVisible = true
                                }
                                searchAddressAdapter.submitList(it.data ?: emptyList())
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the views be released, while the fragment instance itself
        // may outlive them.
        this._binding = null
    }

    companion object {
        const val TAG = "SearchAddressDialog"
    }
}
