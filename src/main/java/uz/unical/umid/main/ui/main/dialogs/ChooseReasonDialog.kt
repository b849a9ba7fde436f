/*
 * Shows a bottom sheet where the user picks cancel reasons and hands the selected ids back through
 * onAction. Once collecting starts, it asks the view model for CANCEL reasons after a short delay.
 * While the view is started, it mirrors reasonsState into a status label and the reason list. Each
 * item click resubmits a rebuilt list with toggled selections, and isHaveReason, set from the
 * latest state, decides whether one row or every row toggles.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.utils.ktx.addDivider
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.main.data.enums.ReasonsType
import uz.unical.umid.main.databinding.DialogChooseReasonBinding
import uz.unical.umid.main.ui.main.adapters.ReasonAdapter
import uz.unical.umid.main.ui.main.view_models.MainViewModel

/**
 * With the default null viewModel, no reasons are requested or collected, so the list stays empty
 * and confirm can only show the error toast.
 */
class ChooseReasonDialog(
    private val viewModel: MainViewModel? = null,
    private val onAction: (select: String?, cancel: List<String>) -> Unit = { _, _ -> },
) : BaseBottomSheetFragment(state = 3) {

    companion object {
        const val TAG = "ChooseReasonDialog"
    }

    private var _binding: DialogChooseReasonBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws a
    // NullPointerException.
    private val binding get() = _binding!!

    private val reasonAdapter = ReasonAdapter()

    // Starts true and becomes false on Fail, or on a Success whose data is null or empty.
    private var isHaveReason = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogChooseReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.recycler.adapter = reasonAdapter
        binding.recycler.addDivider(requireContext())

        reasonAdapter.onItemClicked = OnActionListener { reason ->
            // Without loaded reasons every item is toggled, otherwise only the clicked one
            val list = reasonAdapter.currentList.map { item ->
                if (item.id == reason.id || !isHaveReason) item.copy(isSelected = !item.isSelected)
                else item
            }
            // Items are replaced with copies rather than changed in place, and the whole list is
            // resubmitted.
            reasonAdapter.submitList(list)
        }

        binding.confirmBtn.setSafeOnClickListener {
            val list = reasonAdapter.getCancelReasonsIds()
            if (list.isNotEmpty()) {
                // The select argument is always null here; the sheet closes only after onAction
                // returns.
                onAction.invoke(null, list)
                dismiss()
            } else errorToast(requireContext().getString(R.string.select_reason))
        }

        binding.btnClose.setSafeOnClickListener {
            // Unlike dismiss, this still closes the sheet if the fragment state was already saved.
            dismissAllowingStateLoss()
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Runs in a child coroutine so the 200 ms wait does not hold up the collector
                // started below.
                delay(200)
                viewModel?.getReasons(ReasonsType.CANCEL, null)
            }
            // Collection stops when the view drops below STARTED and starts again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.reasonsState?.collect {
                    when (it) {
                        is UIState.Fail -> {
                            binding.status.isVisible = true
                            binding.status.text = requireContext().getString(R.string.cannot_fetch_reasons)
                            isHaveReason = false
                            reasonAdapter.submitList(emptyList())
                        }

                        is UIState.Loading -> {
                            binding.status.isVisible = true
                            binding.status.text = requireContext().getString(R.string.loading)
                            reasonAdapter.submitList(emptyList())
                        }

                        is UIState.Success -> {
                            binding.status.isVisible = false
                            reasonAdapter.submitList(it.data)
                            // Data that is null gives false, the same as an empty list.
                            isHaveReason = it.data?.isNotEmpty() == true
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
