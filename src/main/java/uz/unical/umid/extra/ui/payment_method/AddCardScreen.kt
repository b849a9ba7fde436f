/*
 * Fragment screen that takes a card number and expiry date, formats both as they are typed, and
 * asks the view model to add the card. In setupUI, text listeners copy each edit into fields on
 * the view model, and the add button sends those fields. collectFlow watches the resulting state:
 * it shows a shimmer while loading, goes to card verification on success, and shows field or toast
 * errors on failure. The binding exists only between onCreateView and onDestroyView, so both setup
 * and collection must happen inside that window.
 */
package uz.unical.umid.extra.ui.payment_method

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.MaskWatcher
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.extra.databinding.ScreenAddCardBinding
import uz.unical.umid.extra.ui.payment_method.viewModels.AddCardViewModel

@AndroidEntryPoint
class AddCardScreen : Hilt_AddCardScreen() {

    private var _binding: ScreenAddCardBinding? = null
    /**
     * The non-null accessor throws if it is used before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val binding get() = _binding!!

    private lateinit var textWatcherExpiry: MaskWatcher
    private lateinit var textWatcherCreditCard: MaskWatcher
    private val viewModel: AddCardViewModel by viewModels()
    private val args by navArgs<AddCardScreenArgs>()

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenAddCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        textWatcherCreditCard = MaskWatcher.buildCreditCardWatcher("")
        textWatcherExpiry = MaskWatcher.buildCreditCardExpiryDateWatcher()

        // Limit input length to the mask length
        binding.cardNumberInput.filters = arrayOf(InputFilter.LengthFilter(textWatcherCreditCard.maxLength))
        // The mask watcher is registered before the copying listener below, so for each edit the
        // mask watcher runs first.
        binding.cardNumberInput.addTextChangedListener(textWatcherCreditCard)
        binding.cardExpireDateInput.filters = arrayOf(InputFilter.LengthFilter(textWatcherExpiry.maxLength))
        binding.cardExpireDateInput.addTextChangedListener(textWatcherExpiry)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.cardNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Stores the text exactly as displayed, including any mask characters. On success,
                // this same value is passed to the verification screen.
                viewModel.cardNumber = p0.toString()
            }

        })

        binding.cardExpireDateInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                viewModel.cardExpireDate = p0.toString()
            }

        })

        // Sends the values last stored by the afterTextChanged listeners rather than reading the
        // inputs at click time.
        binding.addBtn.setSafeOnClickListener { viewModel.addCard(viewModel.cardNumber, viewModel.cardExpireDate) }

        // While offline the status bar turns black. Once connected again, the default colour comes
        // back only when state.isShown is true.
        networkObserver.observe(viewLifecycleOwner) { state ->
            if (state.isConnected) {
                if (state.isShown) {
                    setDefaultStatusBarColor()
                }
            } else {
                setStatusBarColor(R.color.black_status_bar_color, false)
            }
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()

        // Runs in the view lifecycle scope, so collection is cancelled with the view.
        // collectLatest stops handling a state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.addCardState.collectLatest { state ->
                    if (state is UIState.Success) {
                        binding.addBtn.hideShimmer()
                        // Forwards the stored card number and the isThisModule argument this
                        // screen received.
                        navigate(AddCardScreenDirections.actionAddCardScreenToCardVerificationScreen(viewModel.cardNumber,args.isThisModule))
                    } else if (state is UIState.Loading) {
                        binding.addBtn.showShimmer(true)
                    } else if (state is UIState.Fail) {
                        binding.addBtn.hideShimmer()
                        // A validation failure puts per-field messages onto views under the root.
                        // Any other failure code shows a toast built from that code's message
                        // resource.
                        if (state.code == ResponseCodes.VALIDATION_ERROR)
                            setValidationErrors(binding.root, state.dataValidation?.data)
                        else {
                            errorToast(getString(state.code.message))
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy referenced after its
        // view is gone.
        _binding = null
    }

}
