/*
 * Asks the user to confirm cancelling an order. cancelTv runs onAction and then dismisses the
 * dialog, while doNotCancelTv only dismisses it. Binding is valid between onCreateView and
 * onDestroyView. The window width is set in onStart to 80% of the screen, and the root plays the
 * scale_out animation when the view is created.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import uz.unical.umid.core.R
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.main.databinding.DialogCancelOrderBinding

class CancelOrderDialog(
    private val onAction: () -> Unit = {},
) :
    DialogFragment() {
    companion object {
        const val TAG = "CancelOrderDialog"
    }

    private var _binding: DialogCancelOrderBinding? = null
    // Non-null access that fails while _binding is null, outside the view's lifetime.
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        // Example: a screen 1080 pixels wide gives a dialog 864 pixels wide, with height wrapping
        // the content.
        val desiredWidth = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog!!.window?.setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the inflated layout visible.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.background_transparent)
        _binding = DialogCancelOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animation = AnimationUtils.loadAnimation(
            context,
            R.anim.scale_out
        )
        binding.root.startAnimation(animation)
        binding.cancelTv.setSafeOnClickListener {
            // Confirming cancellation calls onAction before closing, and with the default empty
            // lambda it only closes.
            onAction.invoke()
            dismissAllowingStateLoss()
        }
        binding.doNotCancelTv.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so no views are held after onDestroyView.
        _binding = null
    }
}
