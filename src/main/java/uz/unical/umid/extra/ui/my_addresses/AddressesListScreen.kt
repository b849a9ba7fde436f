/*
 * Shows the user's saved addresses in a paged list and sends taps to the screens for picking or
 * editing an address. The view model's paging flow is collected while the view is at least started
 * and passed to the adapter. The adapter's two callbacks choose the navigation target. A
 * connectivity observer reloads the list and restores the status bar colour on a connected value
 * with isShown set, and darkens the bar when disconnected. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package uz.unical.umid.extra.ui.my_addresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.R
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.extra.databinding.ScreenAdressesListBinding
import uz.unical.umid.extra.ui.my_addresses.AddressesListScreenDirections.Companion.actionAddressesListScreenToAddAddressScreen
import uz.unical.umid.extra.ui.my_addresses.AddressesListScreenDirections.Companion.actionAddressesListScreenToSelectAddressScreen
import uz.unical.umid.extra.ui.my_addresses.adapters.MyAddressesAdapter
import uz.unical.umid.extra.ui.my_addresses.viewmodels.AddressListViewModel
import javax.inject.Inject

@AndroidEntryPoint
class AddressesListScreen : Hilt_AddressesListScreen() {

    private var _binding: ScreenAdressesListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    @Inject lateinit var networkObserver: ConnectivityLiveData

    internal val viewModel by viewModels<AddressListViewModel>()
    /**
     * Created once per fragment instance, so it outlives each view and is attached to the new
     * RecyclerView in every setupUI call.
     */
    internal val myAddressAdapter = MyAddressesAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ScreenAdressesListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        binding.recycler.adapter = myAddressAdapter
        myAddressAdapter.onAddClicked = OnActionListener {
            navigate(actionAddressesListScreenToSelectAddressScreen())
        }
        // Only latitude decides the route. An address with latitude 41.3 opens the add screen with
        // "41.3" as text and its stored fields, while one without a latitude goes to the select
        // screen to choose a location first.
        myAddressAdapter.onAddressClicked = OnActionListener { addressUI ->
            if (addressUI.latitude != null)  navigate(
                actionAddressesListScreenToAddAddressScreen(
                    addressUI.latitude.toString(),
                    addressUI.longitude.toString(),
                    id = addressUI.id,
                    name = addressUI.name,
                    address = addressUI.address,
                    instruction = addressUI.instruction,
                    type = addressUI.type.type
                )
            )
            else {
                navigate(
                    actionAddressesListScreenToSelectAddressScreen(
                        id = addressUI.id,
                        name = addressUI.name,
                        address = addressUI.address,
                        instruction = addressUI.instruction,
                        type = addressUI.type.type
                    )
                )
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        networkObserver.observe(viewLifecycleOwner) {
            if (it.isConnected) {
                // A connected value with isShown false changes nothing.
                if (it.isShown) {
                    myAddressAdapter.refresh()
                    setDefaultStatusBarColor()
                }
            } else {
                setStatusBarColor(R.color.black_status_bar_color, false)
            }
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Suspends until the view is destroyed, restarting the block on each return to STARTED and
        // cancelling it on stop.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.getAddressesPagin().collect {
                    // submitData suspends while this generation of paging data is in use.
                    myAddressAdapter.submitData(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }
}
