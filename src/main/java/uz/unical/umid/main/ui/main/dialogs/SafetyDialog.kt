/*
 * Shows a bottom sheet with police, emergency-service and ambulance call buttons driven by the
 * safety numbers in MainViewModel. The view model is scoped to the grandparent fragment, so the
 * dialog reads the same uiSafety state that fragment holds. While the view is at least STARTED,
 * collectFlow starts loading and keeps button visibility in sync with uiSafety. Each click reads
 * the latest value and opens a call URI with ACTION_VIEW.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.main.databinding.DialogSafetyBinding
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class SafetyDialog:
    BaseBottomSheetFragment() {

    private var _binding: DialogSafetyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding !!
    /**
     * Needs the dialog to sit two fragment levels deep, otherwise the second requireParentFragment
     * throws IllegalStateException.
     */
    private val viewModel by viewModels<MainViewModel>({ requireParentFragment().requireParentFragment()})



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSafetyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        with(binding) {
            btnClose.setSafeOnClickListener { dismissAllowingStateLoss() }

            btnPolice.setSafeOnClickListener {
                // A null or blank number skips the call; collectFlow also hides the button in that
                // case, so this guards clicks that race a state change.
                if (!viewModel.uiSafety.value?.policeNumber.isNullOrBlank()){
                    try {
                        val i = Intent(Intent.ACTION_VIEW)
                        // The number is put into the call_number string resource and the result
                        // becomes the intent's data.
                        i.data = Uri.parse(getString(R.string.call_number,viewModel.uiSafety.value?.policeNumber))
                        startActivity(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            btnEmergency.setSafeOnClickListener {
                if (!viewModel.uiSafety.value?.serviceNumber.isNullOrBlank()){
                    try {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(getString(R.string.call_number,viewModel.uiSafety.value?.serviceNumber))
                        startActivity(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            btnAmbulance.setSafeOnClickListener {
                if (!viewModel.uiSafety.value?.ambulanceNumber.isNullOrBlank()){
                    try {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(getString(R.string.call_number,viewModel.uiSafety.value?.ambulanceNumber))
                        startActivity(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }



    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // The three child coroutines are cancelled when the view drops below STARTED and
        // relaunched on return, so both loads run again each time.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.getSafety()
            }
            launch {
                viewModel.getUISafety()
            }
            launch {
            viewModel.uiSafety.collectLatest {
                binding.apply {
                    // A null state hides all six views, because every number then counts as blank.
                    btnPolice.isVisible = !it?.policeNumber.isNullOrBlank()
                    tvPolice.isVisible = !it?.policeNumber.isNullOrBlank()
                    btnEmergency.isVisible = !it?.serviceNumber.isNullOrBlank()
                    tvEmergency.isVisible = !it?.serviceNumber.isNullOrBlank()
                    btnAmbulance.isVisible = !it?.ambulanceNumber.isNullOrBlank()
                    tvAmbulance.isVisible = !it?.ambulanceNumber.isNullOrBlank()
                }
            }}
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Collectors tied to viewLifecycleOwner have already stopped by now, so no later emission
        // touches the cleared binding.
        _binding = null
    }

    companion object {
        const val TAG = "SafetyDialog"
    }

}
