/*
 * Shows a confirmation dialog about changing the address with two buttons: okTv runs onAction and
 * then closes the dialog, while cancelTv only closes it. The view binding exists only from
 * onCreateView to onDestroyView. onStart resizes the window to 90% of the screen width.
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
import uz.unical.umid.main.databinding.DialogAddressChangeInfoBinding

/**
 * With the default empty lambda, okTv only dismisses.
 */
class AddressChangeInfoDialog(
    private val onAction: () -> Unit = {},
) :
    DialogFragment() {
    companion object {
        const val TAG = "CancelOrderDialog"
    }

    private var _binding: DialogAddressChangeInfoBinding? = null
    // Throws if read before onCreateView or after onDestroyView, while _binding is null.
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        // Example: on a screen 1080 pixels wide the dialog is 972 pixels wide, and its height
        // wraps its content.
        val desiredWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog!!.window?.setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Replaces the window's default background with a transparent drawable, so only the
        // inflated layout is seen.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.background_transparent)
        _binding = DialogAddressChangeInfoBinding.inflate(inflater, container, false)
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
            dismissAllowingStateLoss()
        }
        binding.okTv.setSafeOnClickListener {
            // The callback runs first, while the dialog is still attached, and dismissal follows.
            onAction.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, since the fragment itself can
        // outlive its view.
        _binding = null
    }
}
