/*
 * Shows a centred "cancelling" dialog that runs a fixed timed sequence. The progress bar shows for
 * two seconds. Then a scale transition replaces it with a done image and "cancelled" text. One
 * second later it runs onAction and dismisses itself. The sequence runs in the view lifecycle
 * scope, so destroying the view earlier cancels it, and onAction is then never called.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import androidx.transition.TransitionManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import uz.unical.umid.core.R
import uz.unical.umid.core.ui.custom.Scale
import uz.unical.umid.main.databinding.CustomAlertDialogBinding

class ProgressDialog(
    val onAction: () -> Unit = {}
) : DialogFragment() {

    private var _binding: CustomAlertDialogBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * Tag for the caller to use when showing the dialog through a FragmentManager.
         */
        const val TAG = "ProgressDialog"
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here rather than in onCreateView, after the dialog is shown. For
        // example, a 1080 px wide screen gives a 972 px window.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background lets the inflated layout's own shape and corners show
        // through.
        this.dialog!!.window?.setBackgroundDrawableResource(R.drawable.background_transparent)
        _binding = CustomAlertDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val anim: Animation = AnimationUtils.loadAnimation(context, R.anim.scale_out)
        binding.root.startAnimation(anim)

        binding.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                this@apply.progressBar.visibility = View.VISIBLE
                this@apply.tvProgressBar.text = getString(R.string.cancelling)
                delay(2000)
                this@apply.progressBar.visibility = View.GONE
                // The transition must begin before the visibility change so the done image appears
                // with the scale animation.
                TransitionManager.beginDelayedTransition(this@apply.root, Scale())
                this@apply.imgDone.visibility = View.VISIBLE
                this@apply.tvProgressBar.text = getString(R.string.cancelled)
                delay(1000)
                onAction()
                this@ProgressDialog.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
