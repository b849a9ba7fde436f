/*
 * Shows a bottom sheet where the user types an address, searches on each edit and lists the
 * results. Edits to the text field call viewModel.search, and collectFlow draws the view model's
 * listByText states: a shimmer while loading, the list on success, and validation errors or a
 * toast on failure. Tapping a result passes it to onSelect and closes the sheet. The binding
 * exists only between onCreateView and onDestroyView.
 */
package uz.unical.umid.extra.ui.my_addresses.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.domain.utils.ktx.showKeyboard
import uz.unical.umid.domain.utils.ktx.start
import uz.unical.umid.domain.utils.ktx.stop
import uz.unical.umid.extra.databinding.DialogSearchAddressByTextBinding
import uz.unical.umid.extra.ui.my_addresses.adapters.SearchAddressAdapter
import uz.unical.umid.extra.ui.my_addresses.viewmodels.SelectAddressViewModel

/**
 * onSelect defaults to a no-op, so without a callback a selection only closes the sheet.
 */
class SearchAddressByTextDialog(private val onSelect: (UIAddressByText) -> Unit = {}) :
    BaseBottomSheetFragment() {

    companion object {
        const val TAG = "SearchAddressByTextDialog"
    }

    private var _binding: DialogSearchAddressByTextBinding? = null

    // Throws if read before onCreateView or after onDestroyView, while _binding is null.
    internal val binding get() = _binding!!
    val searchAddressAdapter = SearchAddressAdapter()
    // Scoped to the parent fragment, so the parent and this sheet share one instance and its
    // search results; requireParentFragment throws if the sheet has no parent fragment.
    internal val viewModel: SelectAddressViewModel by viewModels(ownerProducer = { requireParentFragment() })


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = DialogSearchAddressByTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.recycler.adapter = searchAddressAdapter

        binding.etLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int,
                after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int,
                count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Every edit searches, including clearing to an empty field; blank text is not
                // filtered out here.
                viewModel.search(s.toString())
                // The clear button shows only while the text has non-whitespace content, e.g. "  "
                // hides it.
                binding.btnClearSearch.isVisible = s.isNullOrBlank().not()
            }
        })

        binding.etLocation.showKeyboard()

        searchAddressAdapter.setOnclickListener {
            onSelect(it)
            dismissAllowingStateLoss()
        }

        binding.tvShowOnMap.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.btnClearSearch.setSafeOnClickListener {
            // Emptying the text fires afterTextChanged, which searches with "" and hides this
            // button again.
            binding.etLocation.setText("")
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        with(viewLifecycleOwner) {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops work on an older state as soon as a newer one arrives.
                    viewModel.listByText.collectLatest { state ->
                        when (state) {
                            is UIState.Loading -> {
                                binding.shimmer.start()
                                binding.recycler.isVisible = false
                            }

                            is UIState.Success -> {
                                binding.shimmer.stop()
                                binding.recycler.isVisible = true
                                // Null data is shown as an empty list.
                                searchAddressAdapter.submitList(state.data ?: listOf())
                            }

                            is UIState.Fail -> {
                                binding.shimmer.stop()
                                binding.recycler.isVisible = true
                                // Validation failures put field errors onto views under the root;
                                // other codes show the code's message resource as a toast.
                                if (state.code == ResponseCodes.VALIDATION_ERROR) {
                                    setValidationErrors(binding.root,
                                        state.dataValidation?.data)
                                } else {
                                    errorToast(getString(state.code.message))
                                }
                            }

                            is UIState.Empty -> {}
                        }
                    }
                }


            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops this fragment from holding the destroyed view.
        _binding = null
    }
}
