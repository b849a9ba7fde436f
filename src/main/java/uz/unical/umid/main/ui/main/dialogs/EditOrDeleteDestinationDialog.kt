/*
 * Shows a bottom sheet that lets the user edit or delete one destination of the main screen's
 * order, picked by its position. Edit closes the sheet and opens a search dialog for that
 * position. Delete builds a copy of the view model's destinations without that entry and sends the
 * remaining coordinates through updateOrderLocations. The sheet then follows
 * updateOrderLocationsState: loading shows the shared loader, success refreshes active orders,
 * stores the shortened list and closes the sheet, and failure shows validation errors or a toast.
 * The list field carries the delete click's result into the success branch.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.hideKeyboard
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.main.databinding.DialogEditOrDeleteDestinationBinding
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class EditOrDeleteDestinationDialog(position: Int = 0) : BaseBottomSheetFragment(-2) {
    // Kept in the arguments, which the system hands back to the dialog it recreates.
    init { arguments = bundleOf("position" to position) }
    private val position get() = requireArguments().getInt("position")
    private var _binding: DialogEditOrDeleteDestinationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: DialogEditOrDeleteDestinationBinding
        get() = _binding!!

    // Shared with the grandparent fragment, which owns the main screen state
    private val viewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    /**
     * Set only by a delete click, so the success branch checks it before use.
     */
    private lateinit var list: ArrayList<UILocationWithAddress>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogEditOrDeleteDestinationBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun setupUI() {
        super.setupUI()
        binding.editLayout.setSafeOnClickListener {
            dismissAllowingStateLoss()
            // The search dialog gets the same position so it replaces that entry. It goes to the
            // screen under this dialog, as this one is dismissed with its children.
            val dialog = SearchSingleAddressDialog(position, false)
            dialog.show(parentFragmentManager, "SearchSingleAddressDialog")
        }
        binding.deleteLayout.setSafeOnClickListener {
            // A fresh copy, so the view model's current list stays as it is until the server
            // accepts the change.
            list = arrayListOf()
            list.addAll(viewModel.destinationLocations.value)

            // For example, destinations [A, B, C] with position 1 leave [A, C], sent as two
            // locations. A position past the end, such as 3 with three entries, makes removeAt
            // throw.
            list.removeAt(position)
            viewModel.updateOrderLocations(list.map { UILocation(it.latitude, it.longitude) })
        }
    }


    override suspend fun collectFlow() {
        super.collectFlow()
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.updateOrderLocationsState.collectLatest {
                    when (it) {
                        is UIState.Success -> {
                            viewModel.setLoader(false)
                            viewModel.calledGetActiveOrders = false
                            viewModel.getActiveOrders()
                            // Skipped when the success arrives without a delete from this sheet.
                            if (::list.isInitialized) viewModel.setDestinations(list)
                            this@EditOrDeleteDestinationDialog.dismissAllowingStateLoss()
                        }
                        is UIState.Loading -> {
                            viewModel.setLoader(true)
                        }
                        is UIState.Fail -> {
                            viewModel.setLoader(false)
                            if (it.code == ResponseCodes.VALIDATION_ERROR) {
                                setValidationErrors(binding.root, it.dataValidation?.data)
                            } else {
                                errorToast(getString(it.code.message))
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        // The loader lives in the shared view model, so it is cleared in case the sheet closes
        // while a request is still loading.
        viewModel.setLoader(false)
        super.onDestroyView()
        hideKeyboard()
        _binding = null
    }

    companion object {
        const val TAG = "EditOrDeleteDestinationDialog"
    }
}
