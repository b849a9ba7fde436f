/*
 * Edits or creates a saved address from navigation arguments and sends the result back through the
 * ViewModel. setupUI copies the arguments into the ViewModel, fills the inputs and wires the
 * buttons. Text edits flow straight into ViewModel fields, and the address field opens a picker
 * screen instead of being typed. collectFlow looks up a missing address name from the coordinates
 * and reacts to the save and delete states. The screen closes on either success and stays open on
 * failure.
 */
package uz.unical.umid.extra.ui.my_addresses

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.utils.IODispatcher
import uz.unical.umid.core.utils.MainDispatcher
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.extra.address.AddressType
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.extra.databinding.ScreenAddAddressBinding
import uz.unical.umid.extra.ui.my_addresses.viewmodels.AddAddressViewModel

@AndroidEntryPoint
class AddAddressScreen : Hilt_AddAddressScreen() {

    @Inject
    @IODispatcher
    lateinit var IO: CoroutineDispatcher

    @Inject
    @MainDispatcher
    lateinit var MAIN: CoroutineDispatcher

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    private var _binding: ScreenAddAddressBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView or after onDestroyView,
     * when _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: AddAddressViewModel by viewModels()
    private val args: AddAddressScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenAddAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        // Each setupUI call fills the ViewModel from the navigation arguments, overwriting
        // whatever it held before.
        viewModel.id = args.id
        viewModel.name = args.name
        viewModel.latitude = args.latitude.toDouble()
        viewModel.longitude = args.longitude.toDouble()
        viewModel.address = args.address
        viewModel.instruction = args.instruction
        // Evaluated with AddressType as receiver, so args.type.type can resolve to a member
        // declared in AddressType's scope; the result later picks the toolbar title.
        viewModel.type = AddressType.run { args.type.type }

        // The inputs are filled before the watchers below are attached, so this initial text is
        // not echoed back into the ViewModel.
        binding.nameInput.setText(viewModel.name)
        binding.addressInput.setText(viewModel.address)
        binding.instructionsInput.setText(viewModel.instruction)

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit overwrites the ViewModel field, so setAddress and the picker navigation
            // always read the latest text.
            override fun afterTextChanged(s: Editable?) {
                viewModel.name = s.toString()
            }
        })

        binding.instructionsInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.instruction = s.toString()
            }
        })

        // Routing to and deleting the address are offered only when an id came in with the
        // arguments.
        if (viewModel.id != null) {
            binding.setDestinationBtn.visibility = View.VISIBLE
            binding.deleteBtn.visibility = View.VISIBLE
        } else {
            binding.setDestinationBtn.visibility = View.GONE
            binding.deleteBtn.visibility = View.GONE
        }

        when (viewModel.type) {
            AddressType.WORK -> {
                binding.toolbar.title = getString(R.string.work_screen_add_address)
            }

            AddressType.HOME -> {
                binding.toolbar.title = getString(R.string.home)

            }

            else -> {
                binding.toolbar.title = getString(R.string.address)
            }
        }

        binding.setDestinationBtn.setSafeOnClickListener {
            val latitude = viewModel.latitude.toString()
            val longitude = viewModel.longitude.toString()

            val request =
                NavDeepLinkRequest.Builder.fromUri("umidtaxi://main/screen_main/$latitude/$longitude".toUri()).build()
            // setPopUpTo with inclusive true removes the umid_user_navigation graph itself from
            // the back stack before the main screen opens.
            findNavController().navigate(
                request, NavOptions.Builder()
                    .setPopUpTo(uz.unical.umid.navigation.R.id.umid_user_navigation, true)
                    .setEnterAnim(R.anim.slide_in_bottom)
                    .setExitAnim(R.anim.slide_out_top)
                    .setPopEnterAnim(R.anim.slide_in_top)
                    .setPopExitAnim(R.anim.slide_out_bottom)
                    .build()
            )
        }

        binding.deleteBtn.setOnClickListener { viewModel.delete() }

        // The address is not typed here; tapping opens the selection screen. Every current field
        // is passed on because this screen rebuilds its state from its arguments in setupUI.
        binding.addressInput.setSafeOnClickListener {
            val latitude = viewModel.latitude.toString()
            val longitude = viewModel.longitude.toString()
            navigate(
                AddAddressScreenDirections.actionAddAddressScreenToSelectAddressScreen(
                    viewModel.id,
                    viewModel.name,
                    viewModel.address,
                    viewModel.instruction,
                    latitude,
                    longitude,
                    viewModel.type?.type,
                )
            )
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        // The save result arrives through addAddressState, collected in collectFlow.
        binding.addBtn.setSafeOnClickListener {
            viewModel.setAddress()
        }

        // Only a connected state that also has isShown set restores the default status bar color;
        // any disconnected state switches to the black one.
        networkObserver.observe(viewLifecycleOwner) {
            if (it.isConnected) {
                if (it.isShown) {
                    setDefaultStatusBarColor()
                }
            } else {
                setStatusBarColor(R.color.black_status_bar_color, false)
            }
        }

    }

    override suspend fun collectFlow() {
        super.collectFlow()

        // The three child coroutines start each time the view reaches STARTED and are cancelled
        // when it drops below STARTED.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch(IO) {
                // The lookup runs only when both coordinates exist and no address text is present
                // yet, so an address chosen or typed earlier is never replaced.
                if (viewModel.latitude == null || viewModel.longitude == null) return@launch
                if (!viewModel.address.isNullOrBlank()) return@launch

                viewModel.address = viewModel.getAddressName()
                // The lookup runs on the IO dispatcher, but the view must be updated on the main
                // dispatcher.
                withContext(MAIN) {
                    binding.addressInput.setText(viewModel.address)
                }
            }
            launch {
                viewModel.addAddressState.collect {
                    when (it) {
                        is UIState.Loading -> {}
                        is UIState.Success -> {
                            finish()
                        }

                        is UIState.Fail -> {
                            // The form stays open, so the error lands on views the user still sees.
                            if (it.code == ResponseCodes.VALIDATION_ERROR) {
                                // Field-level validation messages are attached to matching views
                                // under the root; every other failure code becomes a toast with
                                // that code's message.
                                setValidationErrors(binding.root, it.dataValidation?.data)
                            } else {
                                errorToast(getString(it.code.message))
                            }

                        }
                        else -> Unit
                    }
                }
            }

            launch {
                viewModel.deleteAddressState.collect {
                    when (it) {
                        is UIState.Loading -> {
                            // Deleting shows a loading indicator that both the Success and Fail
                            // branches hide.
                            showLoading(false)
                        }

                        is UIState.Success -> {
                            hideLoading(true)
                            finish()
                        }

                        is UIState.Fail -> {
                            hideLoading(true)
                            // The form stays open, so the error lands on views the user still sees.
                            if (it.code == ResponseCodes.VALIDATION_ERROR) {
                                setValidationErrors(binding.root, it.dataValidation?.data)
                            } else {
                                errorToast(getString(it.code.message))
                            }

                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding its destroyed views; binding
        // must not be read after this point.
        _binding = null

    }
}
