/*
 * Shows four notification switches whose clicks call SettingsViewModel setters, and redraws those
 * switches from uiUserSettingsState. Update results arrive on preferenceState. A success stores
 * the returned settings in lastPreference. A failure reapplies lastPreference to roll the switches
 * back, then shows an error toast unless the code is a validation error. A connectivity observer
 * recolors the status bar, and the view binding lives only between onCreateView and onDestroyView.
 */
package uz.unical.umid.extra.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.extra.databinding.ScreenNotificationsBinding

@AndroidEntryPoint
class NotificationsScreen : Hilt_NotificationsScreen() {
    private var _binding: ScreenNotificationsBinding? = null
    /**
     * Throws when read while _binding is null, which is before onCreateView and after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: SettingsViewModel by viewModels()

    @Inject
    lateinit var networkObserver: ConnectivityLiveData
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.backBtn.setSafeOnClickListener { finish() }
        // Click listeners are used rather than checked-change listeners, so setting isChecked from
        // the observed state below does not call back into the view model.
        binding.stockSwitch.setOnClickListener { viewModel.setStock() }
        binding.newFeaturesSwitch.setOnClickListener { viewModel.setNewFeatures() }
        binding.recommendedTripsSwitch.setOnClickListener { viewModel.setRecommendedRides() }
        binding.partnershipTripsSwitch.setOnClickListener { viewModel.setPartnerPrograms() }

        // When online, the default status bar color is restored only if state.isShown is true.
        // When offline, the black status bar color is always applied.
        networkObserver.observe(viewLifecycleOwner) {state ->
            if (state.isConnected){
                if (state.isShown) setDefaultStatusBarColor()
            }else{
                setStatusBarColor(R.color.black_status_bar_color, false)
            }
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        viewModel.uiUserSettingsState.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the switches keep whatever values they currently
            // show.
            it?.let {
                binding.stockSwitch.isChecked = it.stock
                binding.newFeaturesSwitch.isChecked = it.newFeatures
                binding.recommendedTripsSwitch.isChecked = it.recommendedRides
                binding.partnershipTripsSwitch.isChecked = it.partnerPrograms
            }
        }

        // Collection runs only while the view is at least STARTED and restarts each time it
        // returns there. collectLatest drops handling of an older state once a newer one arrives.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
            launch {
                viewModel.preferenceState.collectLatest {uiState->
                    when(uiState){
                        is UIState.Fail -> {
                            // Restore the last saved settings when the update fails
                            viewModel.lastPreference?.let { viewModel.setUIUserSettings(it) }
                            // Validation failures still roll the switches back but show no toast.
                            if (uiState.code != ResponseCodes.VALIDATION_ERROR) errorToast(
                                getString(
                                    uiState.code.message
                                )
                            )
                        }
                        is UIState.Loading -> {}
                        is UIState.Success -> {
                            // Becomes the baseline for later rollbacks. While lastPreference is
                            // null, a failure leaves the switches as they are.
                            viewModel.lastPreference = uiState.data
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment can outlive its view.
        _binding = null
    }
}
