/*
 * Shows a bottom sheet whose only wired control is a confirm button that closes it. As in the
 * other dialogs, the binding exists only between onCreateView and onDestroyView, and setupUI
 * relies on it being set.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.main.databinding.DialogOrderFeaturesBinding

class OrderFeaturesDialog : BaseBottomSheetFragment(WindowManager.LayoutParams.MATCH_PARENT, 3) {

    private var _binding: DialogOrderFeaturesBinding? = null
    /**
     * Throws if read outside the view's lifetime, after onDestroyView has cleared it.
     */
    private val binding: DialogOrderFeaturesBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DialogOrderFeaturesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.apply {
            confirmBtn.setSafeOnClickListener {
                // Unlike dismiss, this does not throw when the state has already been saved,
                // though the dismissal may then be lost if the state is restored.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "OrderFeaturesDialog"
    }
}
