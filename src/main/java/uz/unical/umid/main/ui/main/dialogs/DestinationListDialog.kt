package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.main.databinding.DialogDestinationsListBinding
import uz.unical.umid.main.ui.main.adapters.DestinationsAdapter
import uz.unical.umid.main.ui.main.view_models.MainViewModel

/**
 * The destinations of the order being composed: a tap edits that stop, the cross removes it, add
 * stop searches a new one.
 */
class DestinationListDialog : BaseBottomSheetFragment() {
    private var _binding: DialogDestinationsListBinding? = null
    private val binding: DialogDestinationsListBinding get() = _binding!!

    // Shown from OrderOptionsScreen, so the main screen is two levels up
    private val viewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    private val adapter = DestinationsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogDestinationsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.recycler.adapter = adapter
        // Three levels up from the search dialog shown here is the main screen again.
        adapter.setOnClickListener(OnActionListener { position ->
            SearchSingleAddressDialog(position).show(childFragmentManager, "SearchSingleAddressDialog")
        })
        adapter.setCloseImgClickListener(OnActionListener<UILocationWithAddress> { item ->
            viewModel.setDestinations(viewModel.destinationLocations.value - item)
        })
        binding.addStop.setSafeOnClickListener {
            // Shown on the options screen, where a new stop's search looks two levels up.
            SearchSingleAddressDialog().show(parentFragmentManager, "SearchSingleAddressDialog")
            dismissAllowingStateLoss()
        }
    }

    override suspend fun collectFlow() {
        viewModel.destinationLocations.collectLatest { adapter.submitList(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
