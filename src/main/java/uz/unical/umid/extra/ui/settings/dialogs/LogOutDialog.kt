/*
 * Bottom sheet with two buttons that confirms or cancels an action supplied from outside. The no
 * button only dismisses, while the yes button runs the callback stored by setAction and then
 * dismisses. The view binding exists only between onCreateView and onDestroyView.
 */
package uz.unical.umid.extra.ui.settings.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.extra.databinding.DialogLogOutBinding

class LogOutDialog() : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT) {
    private var _binding: DialogLogOutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    /**
     * Starts as a no-op, so tapping yes before setAction is called only closes the sheet.
     */
    private var onAction: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLogOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.btnNo.setSafeOnClickListener { dismissAllowingStateLoss() }
        binding.btnYes.setSafeOnClickListener {
            // The callback runs before the dismissal, while the sheet is still shown.
            onAction.invoke()
            dismissAllowingStateLoss()
        }
    }

    fun setAction(action: () -> Unit) {
        this.onAction = action
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
