/*
 * A bottom sheet that shows one card's number and offers to delete it or, for a non-main card, to
 * make it the main card. Deletion goes through the view model shared with the parent fragment.
 * Afterwards the host's callback runs and the sheet closes. Callbacks are optional, and unset ones
 * are skipped.
 */
package uz.unical.umid.extra.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.utils.ktx.hideKeyboard
import uz.unical.umid.extra.databinding.DialogDeleteCardBinding
import uz.unical.umid.extra.ui.payment_method.viewModels.PaymentTypeViewModel

class DeleteCardDialog(private val uiCard : UICard? = null) : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT) {

    private var binding: DialogDeleteCardBinding? = null
    /**
     * Scoped to the parent fragment, so this sheet must be shown as a child fragment or
     * requireParentFragment throws.
     */
    private val viewModel : PaymentTypeViewModel by viewModels(ownerProducer = {requireParentFragment()})

    private var setMainCard : OnActionListener<Unit>? = null
    private var deleteCard : OnActionListener<Unit>? = null

    fun setMainCard(onAction: OnActionListener<Unit>) {
        setMainCard = onAction
    }
    fun setDeleteCard(onAction: OnActionListener<Unit>) {
        deleteCard = onAction
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDeleteCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun setupUI() {
        super.setupUI()
        binding?.cardNumberTv?.text=uiCard?.number
        // Only a known non-main card gets full alpha; otherwise the alpha set by the layout
        // decides whether taps act.
        if (uiCard!=null && uiCard.isMain.not()){
            binding?.setMainCardLayout?.alpha=1f
            binding?.setMainTv?.text=getString(R.string.use_to_pay)
        }
        binding?.deleteLayout?.setSafeOnClickListener {
            // With no card or id the view model is skipped, yet the callback and dismissal still
            // run.
            uiCard?.id?.let { it1 -> viewModel.deleteCard(it1) }
            deleteCard?.onAction(Unit)
            dismissAllowingStateLoss()
        }
        binding?.setMainCardLayout?.setSafeOnClickListener {
            // Full alpha marks the "set as main" option as available
            if (binding?.setMainCardLayout?.alpha == 1f){
                setMainCard?.onAction(Unit)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        // Clears the shared loader whenever this view goes, including after a delete.
        viewModel.setLoader(false)
        super.onDestroyView()
        hideKeyboard()
        // Dropping the binding releases the views; later binding calls become no-ops.
        binding = null
    }

    companion object {
        const val TAG = "DeleteCardDialog"
    }
}
