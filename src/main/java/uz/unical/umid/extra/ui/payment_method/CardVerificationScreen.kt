/*
 * Verifies a card with a six-digit one-time code that the user types or that arrives by SMS
 * through the Play services SMS Retriever. The fragment passes the card number from its navigation
 * arguments and the entered code to CardVerificationViewModel, then calls verify. It collects
 * verifyState and either navigates on success or shows validation errors or a toast on failure.
 * The SMS receiver is created during setupUI, registered in onResume, and unregistered in onPause
 * or as soon as a code is delivered. Changes in network state only recolor the status bar.
 */
package uz.unical.umid.extra.ui.payment_method

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.domain.utils.smsReceiver.SMSReceiver
import uz.unical.umid.extra.databinding.ScreenCardVerificationBinding
import uz.unical.umid.extra.ui.payment_method.viewModels.CardVerificationViewModel
import uz.unical.umid.navigation.Direction
import uz.unical.umid.navigation.ktx.navController

@AndroidEntryPoint
class CardVerificationScreen : Hilt_CardVerificationScreen() {
    val viewModel: CardVerificationViewModel by viewModels()
    /**
     * Valid only between onCreateView and onDestroyView, because the backing field is null outside
     * that window and the !! would throw.
     */
    val binding: ScreenCardVerificationBinding get() = _binding!!
    private var _binding: ScreenCardVerificationBinding? = null
    val args: CardVerificationScreenArgs by navArgs()

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    /**
     * Created in initBroadCast, registered and unregistered in onResume and onPause, and dropped
     * in onDestroy.
     */
    private var smsReceiver: SMSReceiver? = null
    private var intentFilter: IntentFilter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenCardVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        initSmsListener()
        // Creates the receiver and filter that registerReceiver passes to the context.
        initBroadCast()
        with(binding) {
            verifyBtn.setSafeOnClickListener {
                // Stores the current field text, which may be null, before calling verify so the
                // view model reads this entry.
                viewModel.otp = binding.etOtp.text?.toString()
                viewModel.verify()
            }
            toolbar.setNavigationOnClickListener { finish() }
            etOtp.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The check is for an exact length. Typing or pasting "123456" triggers
                    // verify, while deleting back to five characters does not.
                    if (s?.length == 6) {
                        viewModel.otp = s.toString()
                        viewModel.verify()
                    }
                }
            })
        }
        viewModel.cardNumber = args.cardNumber
        // Bound to the view lifecycle. While connected, the default color is restored only if
        // isShown is set. While disconnected, the status bar turns black.
        networkObserver.observe(viewLifecycleOwner) {
            if (it.isConnected){
                if (it.isShown){
                    setDefaultStatusBarColor()
                }
            }else {
                setStatusBarColor(uz.unical.umid.core.R.color.black_status_bar_color, false)
            }
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Collection restarts each time the view reaches STARTED and is cancelled when it stops.
        // With collectLatest, unfinished handling of an older state is dropped when a newer state
        // arrives.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.verifyState.collectLatest {
                    if (it is UIState.Success<*>) {
                        // isThisModule chooses between the local action to the payment types
                        // screen and the app-level Direction.Main route.
                        if (args.isThisModule) navigate(CardVerificationScreenDirections.actionCardVerificationScreenToPaymentTypesScreen()) else navController.navigate(Direction.Main)
                    } else if (it is UIState.Fail) {
                        // Validation failures are mapped onto the fields under binding.root. Any
                        // other failure code shows its message resource as a toast. Other states,
                        // such as loading, are ignored.
                        if (it.code == ResponseCodes.VALIDATION_ERROR) setValidationErrors(
                            binding.root,
                            it.dataValidation?.data
                        ) else errorToast(getString(it.code.message))
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initBroadCast() {
        // Only broadcasts with this SMS Retriever action reach the receiver.
        intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        smsReceiver = SMSReceiver()
        smsReceiver?.setOTPListener {
            // setText passes the code through the six-character watcher, which verifies it once.
            binding.etOtp.setText(it)
            // Stops listening after the first code, so later messages cannot overwrite the field.
            unregisterReceiver()
        }
    }

    private fun initSmsListener() {
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsRetriever()
    }

    private fun registerReceiver(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 onward an export flag must be given. SEND_PERMISSION limits
                // senders to holders of that permission.
                context?.registerReceiver(smsReceiver,intentFilter,SmsRetriever.SEND_PERMISSION,null,Context.RECEIVER_EXPORTED)
            } else {
                context?.registerReceiver(smsReceiver,intentFilter,SmsRetriever.SEND_PERMISSION,null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unregisterReceiver(){
        try {
            // Unregistering a receiver that is no longer registered throws, for example when
            // onPause follows an OTP delivery. The catch only logs the error.
            context?.unregisterReceiver(smsReceiver)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        registerReceiver()
    }

    override fun onPause() {
        unregisterReceiver()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the receiver, so a later setupUI builds a new one.
        smsReceiver = null
    }


}
