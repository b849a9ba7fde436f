/*
 * Shows call buttons for police, emergency service and ambulance, each with its label, built from
 * the view model's `uiSafety` state. Tapping a button reads the current number from that state and
 * starts an `ACTION_VIEW` intent whose URI comes from the `call_number` string resource.
 * `collectFlow` triggers both view-model loads and hides each button and label whose number is
 * null or blank. A connectivity observer switches the status bar colour. The binding exists only
 * between `onCreateView` and `onDestroyView`.
 */
package uz.unical.umid.extra.ui.safety

import android.content.Intent
import android.net.Uri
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
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.extra.databinding.ScreenSafetyBinding

@AndroidEntryPoint
class SafetyScreen : Hilt_SafetyScreen() {

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    private var _binding: ScreenSafetyBinding? = null
    /**
     * Throws `NullPointerException` if used before `onCreateView` or after `onDestroyView`, so
     * only touch it while the view exists.
     */
    private val binding: ScreenSafetyBinding get() = _binding!!
    private val viewModel: SafetyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes `false` for attaching because the fragment manager adds the returned root to
        // `container` itself.
        _binding = ScreenSafetyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnPolice.setSafeOnClickListener {
            // Reads the state at tap time. A null state, a null number or a blank number makes the
            // tap do nothing.
            viewModel.uiSafety.value?.policeNumber?.let { number ->
                if (number.isNotBlank()) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(uz.unical.umid.core.R.string.call_number, number)))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        binding.btnEmergency.setSafeOnClickListener {
            viewModel.uiSafety.value?.serviceNumber?.let { number ->
                if (number.isNotBlank()) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(uz.unical.umid.core.R.string.call_number, number)))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        binding.btnAmbulance.setSafeOnClickListener {
            viewModel.uiSafety.value?.ambulanceNumber?.let { number ->
                if (number.isNotBlank()) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(uz.unical.umid.core.R.string.call_number, number)))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Tied to `viewLifecycleOwner`, so the observer stops when the view is destroyed. When
        // connected, the default colour is restored only if `isShown` is true. When disconnected,
        // the bar turns black.
        networkObserver.observe(viewLifecycleOwner) { state ->
            if (state.isConnected) {
                if (state.isShown) setDefaultStatusBarColor()
            } else {
                setStatusBarColor(uz.unical.umid.core.R.color.black_status_bar_color, false)
            }
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Starts the three coroutines each time the view reaches `STARTED` and cancels them when
        // it drops below. Both loads therefore run again on every return to the foreground.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.getSafety() }
            launch { viewModel.getUISafety() }
            launch {
                // A label and its button always share visibility. For example, `policeNumber = "
                // "` hides both `btnPolice` and `tvPolice`. A null state hides all six views.
                viewModel.uiSafety.collectLatest { safety ->
                    // Hide each contact whose number is missing
                    binding.btnPolice.visibility = if (safety?.policeNumber.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.tvPolice.visibility = if (safety?.policeNumber.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.btnEmergency.visibility = if (safety?.serviceNumber.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.tvEmergency.visibility = if (safety?.serviceNumber.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.btnAmbulance.visibility = if (safety?.ambulanceNumber.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.tvAmbulance.visibility = if (safety?.ambulanceNumber.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view can be freed. Any later `binding` access
        // throws.
        _binding = null
    }
}
