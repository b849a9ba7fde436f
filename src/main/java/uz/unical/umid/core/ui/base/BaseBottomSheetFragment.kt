/*
 * Base for bottom-sheet dialogs with a fixed theme. Once the view exists it runs setupUI and
 * launches collectFlow, and on each start it sizes the sheet and sets its opening state from the
 * constructor arguments. Subclasses override the two hooks; both default to doing nothing.
 */
package uz.unical.umid.core.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import uz.unical.umid.core.R

/**
 * [height] is the sheet's layout height (a pixel size or MATCH_PARENT/WRAP_CONTENT); [state] is the
 * BottomSheetBehavior state it opens in.
 */
abstract class BaseBottomSheetFragment(
    private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val state: Int = BottomSheetBehavior.STATE_EXPANDED
) : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    open fun setupUI() = Unit

    open suspend fun collectFlow() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // Launched in the view's lifecycle scope, so the collector is cancelled with the view
        // rather than outliving it when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch { collectFlow() }
    }

    /**
     * The dialog's design_bottom_sheet view exists by now; if the dialog is not a
     * BottomSheetDialog or the view is missing, nothing changes.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            sheet.layoutParams = sheet.layoutParams.apply { height = this@BaseBottomSheetFragment.height }
            BottomSheetBehavior.from(sheet).apply {
                // Opening expanded with skipCollapsed set means a downward drag dismisses the
                // sheet instead of stopping at the collapsed state.
                if (this@BaseBottomSheetFragment.state == BottomSheetBehavior.STATE_EXPANDED) skipCollapsed = true
                state = this@BaseBottomSheetFragment.state
            }
        }
    }
}
