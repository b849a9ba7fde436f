/*
 * Screen shown while a car is being searched for. It inflates its binding, wires the bottom sheet
 * adapters, and sets click handlers that open dialogs with action objects built on this screen or
 * move the shared view model back to the INITIAL order state. It then collects flows in the view
 * lifecycle scope. The binding is valid only between onCreateView and onDestroyView.
 */
package uz.unical.umid.main.ui.main.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.main.databinding.ScreenCarSearchBinding
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.ui.main.adapters.DestinationInfoAdapter
import uz.unical.umid.main.ui.main.adapters.RvMainOrderFeaturesAdapter
import uz.unical.umid.main.ui.main.dialogs.AddressChangeInfoDialog
import uz.unical.umid.main.ui.main.dialogs.CancelOrderDialog
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class CarSearchScreen : BaseScreen() {
    private var _binding: ScreenCarSearchBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    internal val binding get() = _binding!!
    /**
     * The view model is owned by the parent fragment, so order and destination state is shared
     * with it.
     */
    internal val viewModel: MainViewModel by viewModels({ requireParentFragment() })
    /**
     * onResume reads this, so it must already be assigned in setupUI, or lateinit access throws.
     */
    private lateinit var parentScreen: MainScreen
    val destinationInfoAdapter: DestinationInfoAdapter = DestinationInfoAdapter()

    val orderFeaturesAdapter: RvMainOrderFeaturesAdapter = RvMainOrderFeaturesAdapter()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenCarSearchBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun setupUI() {
        super.setupUI()
        // The cast throws ClassCastException if this screen is hosted by any parent other than
        // MainScreen.
        parentScreen = requireParentFragment() as MainScreen
        binding.apply {
            bottomSheetAdditionalFeature.recycler.adapter = destinationInfoAdapter
            bottomSheetAdditionalFeature.rvOrderFeatures.adapter = orderFeaturesAdapter

            bottomSheetAdditionalFeature.currentLocationLayout.setSafeOnClickListener { }

            bottomSheetAdditionalFeature.addStopLayout.setSafeOnClickListener {
                AddressChangeInfoDialog(CarSearchSearchAddressAction(this@CarSearchScreen)).show(childFragmentManager, "CancelOrderDialog")
            }
            // With three destinations, positions 0 and 1 open the edit action and position 2, the
            // last, opens the search action. With an empty list, size - 1 is -1, so no branch
            // matches and the click does nothing.
            destinationInfoAdapter.setOnClickListener { position ->
                // 1. Position lies before the last destination
                if (position < viewModel.destinationLocations.value.size - 1) {
                    // 2. Launch a dialog to change the current destination
                    AddressChangeInfoDialog(CarSearchEditDestinationAction(position, this@CarSearchScreen)).show(childFragmentManager, "CancelOrderDialog")
                } else if ((viewModel.destinationLocations.value.size - 1) == position) {
                    AddressChangeInfoDialog(CarSearchSearchDestinationAction(position, this@CarSearchScreen)).show(childFragmentManager, "CancelOrderDialog")

                }
            }
            cancelLayout.root.setSafeOnClickListener {
                CancelOrderDialog(CarSearchCancelOrderAction(this@CarSearchScreen)).show(childFragmentManager, "CancelOrderDialog")
            }
            // A temporary new order is prepared before the state returns to INITIAL.
            addOrderLayout.setSafeOnClickListener {
                viewModel.createTempForNewOrder()
                viewModel.setOrderState(OrderState.INITIAL)
            }
            backBtn.addRippleEffect()
            backBtn.setOnClickListener {
                viewModel.setOrderState(OrderState.INITIAL)
            }
        }

    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Launching in the view lifecycle scope cancels collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            CarSearchCollectFlowBlock(this@CarSearchScreen).invoke(this)
        }
    }

    internal var progress = 0
    internal var second = 0L
    internal var min = 0L

    // Advances the search progress bar, slowing down as it fills up
    internal suspend fun listenProgress() {
        // Starting from 0, the stages take about 6 s, 15 s, 60 s, 100 s and 300 s, and the bar
        // stops at 95, never 100. Any stage whose limit is already reached is skipped.
        binding.apply {
            while (progressBar.progress < 30) {
                delay(200)
                progressBar.progress++
            }
            while (progressBar.progress < 60) {
                delay(500)
                progressBar.progress++
            }

            while (progressBar.progress < 80) {
                delay(3000)
                progressBar.progress++
            }

            while (progressBar.progress < 90) {
                delay(10000)
                progressBar.progress++
            }

            while (progressBar.progress < 95) {
                delay(60000)
                progressBar.progress++
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the parent's lottie pin each time this screen resumes.
        parentScreen.isVisibleLottiePin(false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held by the fragment.
        _binding = null
    }

    companion object {
        const val TAG = "CarSearchScreen"
    }
}
