/*
 * Bottom sheet for editing a free-text instruction: it prefills the field from the shared view
 * model's comment state and, on done, stores the trimmed text back and dismisses itself.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.utils.ktx.hideKeyboard
import uz.unical.umid.domain.utils.ktx.showKeyboard
import uz.unical.umid.main.databinding.DialogDriverInstructionBinding
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class DriverInstructionDialog : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT) {

    companion object {
        const val TAG = "DriverInstructionDialog"
    }

    private var _binding: DialogDriverInstructionBinding? = null
    private val binding: DialogDriverInstructionBinding get() = _binding!!
    /**
     * Scoped to the grandparent fragment so the comment is shared with that screen;
     * requireParentFragment throws if the dialog lacks two fragment ancestors.
     */
    private val viewModel: MainViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogDriverInstructionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        binding.instructionEdt.requestFocus()
        showKeyboard()

        binding.doneBtn.setSafeOnClickListener {
            // Trimmed before storing, so "  gate 3 " is saved as "gate 3".
            viewModel.setComment(binding.instructionEdt.text.toString().trim())
            dismissAllowingStateLoss()
        }
        binding.instructionEdt.setText(viewModel.commentState.value)
        // Moves the cursor past the prefilled text; null text gives position 0.
        binding.instructionEdt.setSelection(binding.instructionEdt.text?.length ?: 0)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        // Cleared after the view is destroyed, so any later use of the binding getter fails at its
        // !! instead of touching a dead view.
        _binding = null
    }


}
