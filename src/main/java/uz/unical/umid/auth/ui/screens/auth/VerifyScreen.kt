/*
 * Fragment screen where the user enters the 4-character code sent to the phone number passed in
 * its navigation arguments. Setup stores the number in AuthViewModel, starts the SMS Retriever and
 * a one-minute countdown that switches the screen between verify and resend. A broadcast receiver,
 * registered from onResume to onPause, fills the code field. Filling the field with four
 * characters submits it automatically. collectFlow reacts to the verify result: new users go to
 * registration; known users trigger a language update, and that update's success stores the first
 * name and routes to the notification-permission screen or the main graph.
 */
package uz.unical.umid.auth.ui.screens.auth

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.auth.R
import uz.unical.umid.auth.databinding.ScreenVerifyBinding
import uz.unical.umid.auth.ui.screens.auth.viewmodels.AuthViewModel
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.disable
import uz.unical.umid.domain.utils.ktx.enable
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.domain.utils.smsReceiver.SMSReceiver
import uz.unical.umid.navigation.Direction
import uz.unical.umid.navigation.ktx.getNavController

/**
 * The base class receives the layout id, but onCreateView inflates through view binding and
 * returns that root instead.
 */
@AndroidEntryPoint
class VerifyScreen : Hilt_VerifyScreen(R.layout.screen_verify) {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, so every callback that touches views must stop before onDestroyView clears it.
     */
    private var _binding: ScreenVerifyBinding? = null
    private val binding get() = _binding!!

    // Kept between the verify response and the language update that follows it
    private var firstName: String? = null

    companion object {
        /**
         * One minute, 60,000 ms, for each code before resending is offered.
         */
        private const val RESEND_CODE_TIME_MILLIS = 1L * 60 * 1000
    }

    internal val viewModel by viewModels<AuthViewModel>()
    private val args by navArgs<VerifyScreenArgs>()
    /**
     * Created once per fragment and restarted by start(). It ticks every 500 ms but shows whole
     * seconds, so 59,999 ms displays as 59, and each value usually appears on two ticks.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(RESEND_CODE_TIME_MILLIS, 500) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.tvResendTime.text = seconds.toString()
            }

            /**
             * When time runs out, verify is disabled and only the resend button remains, so an
             * expired code cannot be submitted.
             */
            override fun onFinish() {
                binding.apply {
                    btnVerify.disable()
                    tvResendTitle.visibility = View.GONE
                    tvResendTime.visibility = View.GONE
                    btnResendCode.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ScreenVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        // Spaces are removed before the view model uses the number, so "90 123 45" becomes "90123
        // 45" with no spaces at all, i.e. "9012345".
        viewModel.phoneNumber = args.phoneNumber.replace(" ", "")
        initSmsListener()
        initBroadCast()
        startTimer()
        binding.apply {
            // Resending repeats the login request to get a new code, then restarts the countdown,
            // which re-enables verify.
            btnResendCode.setSafeOnClickListener {
                viewModel.login()
                startTimer()
            }
            // The code is copied into the view model before verify runs. The field is then
            // cleared, so a failed code has to be typed again.
            btnVerify.setOnClickListener {
                viewModel.otp = etOtp.text?.toString()
                viewModel.verify()
                etOtp.setText("")
            }
            toolbar.setNavigationOnClickListener { finish() }
            etOtp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Submits once the text is exactly four characters long. An SMS-filled code also
                // arrives here. The clear after the click leaves length 0, so the click does not
                // loop.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (s.length == 4) {
                            btnVerify.performClick()
                        }
                    }
                }
            })
        }
    }

    /**
     * Puts the screen back into the counting state; used on first setup and after each resend.
     */
    private fun startTimer() {
        binding.apply {
            btnVerify.enable()
            btnResendCode.visibility = View.GONE
            tvResendTitle.visibility = View.VISIBLE
            tvResendTime.visibility = View.VISIBLE
            countDownTimer.start()
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Collection restarts each time the view reaches STARTED and is cancelled when it stops,
        // so events are handled only while the screen is visible.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // The success payload is a triple: second selects the known-user path, first is
                // the first name, and third is a source location. A null or false second counts as
                // a new user.
                viewModel.verifyState.collectLatest {
                    when (it) {
                        is UIState.Success -> {
                            if (it.data?.second != true) {
                                viewModel.setLoading(false)
                                navigate(VerifyScreenDirections.actionVerifyScreenToRegisterScreen())
                            } else {
                                // The name is saved in a field rather than applied here because
                                // the setLanState collector, which runs when the language update
                                // finishes, is what stores it.
                                viewModel.getLanguage().collect { language ->
                                    firstName = it.data?.first
                                    Variables.firstSourceLocation = it.data?.third
                                    viewModel.setLanguageFromNetwork(language.langCode)
                                    // A non-null source location also marks this as not the first
                                    // entry.
                                    if (it.data?.third != null) viewModel.setIsFirstEnter(false)
                                }
                            }
                        }

                        is UIState.Loading -> viewModel.setLoading(true)

                        is UIState.Fail -> {
                            viewModel.setLoading(false)
                            // Validation errors are shown against matching views under the root;
                            // any other failure code shows its message as a toast. In both cases
                            // the field is emptied.
                            if (it.code == ResponseCodes.VALIDATION_ERROR) {
                                setValidationErrors(binding.root, it.dataValidation?.data)
                            } else {
                                errorToast(getString(it.code.message))
                            }
                            binding.etOtp.setText("")
                        }
                        else -> {}
                    }
                }
            }
            launch {
                // A successful language update finishes sign-in. On Android 13 and later, a
                // missing POST_NOTIFICATIONS grant routes to the permission screen first;
                // otherwise it goes straight to the main graph.
                viewModel.setLanState.collect {
                    when (it) {
                        is UIState.Loading -> viewModel.setLoading(true)
                        is UIState.Fail -> {
                            viewModel.setLoading(false)
                            errorToast(getString(it.code.message))
                        }

                        is UIState.Success -> {
                            viewModel.setFirstName(firstName)
                            viewModel.setLoading(false)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(
                                        this@VerifyScreen.requireContext(),
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )
                                    != PackageManager.PERMISSION_GRANTED
                                ) {
                                    findNavController().navigate(
                                        VerifyScreenDirections.actionVerifyScreenToRequestNotificationPermissionScreen()
                                    )
                                } else {
                                    getNavController().navigate(Direction.Main)
                                }
                            } else {
                                getNavController().navigate(Direction.Main)
                            }
                        }
                        else -> {}
                    }
                }
            }
            launch {
                viewModel.loading.collect {
                    // The shared loading flag drives the base class's loading overlay for both
                    // requests.
                    if (it) showLoading(false) else hideLoading(true)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled before binding is cleared, so no pending tick or finish can reach
        // a destroyed view.
        countDownTimer.cancel()
        _binding = null
    }

    private lateinit var intentFilter: IntentFilter
    private var smsReceiver: SMSReceiver? = null

    /**
     * The receiver listens only for SMS_RETRIEVED_ACTION. Setting the code into the field runs the
     * watcher's auto-submit, and the receiver unregisters itself after the first code.
     */
    private fun initBroadCast() {
        intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        smsReceiver = SMSReceiver()
        smsReceiver!!.setOTPListener { otp ->
            binding.etOtp.setText(otp)
            unregisterReceiver()
        }
    }

    private fun initSmsListener() {
        val mClient = SmsRetriever.getClient(requireContext())
        mClient.startSmsRetriever()
    }

    /**
     * Registration requires SmsRetriever.SEND_PERMISSION from the sender. On API 33 and later the
     * export flag must be passed explicitly, and EXPORTED lets the broadcast arrive from outside
     * the app. Failures are printed and swallowed.
     */
    private fun registerReceiver() {
        try {
            if (Build.VERSION.SDK_INT >= 33) { // API level of Android 13
                context?.registerReceiver(
                    smsReceiver,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context?.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregistering twice is expected: after the listener has already unregistered, onPause calls
     * this again, and the resulting IllegalArgumentException is caught here.
     */
    private fun unregisterReceiver() {
        try {
            context?.unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The receiver is active only while the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver()
    }

    override fun onPause() {
        unregisterReceiver()
        super.onPause()
    }

    /**
     * The receiver instance is dropped only when the fragment itself is destroyed, so it is reused
     * across view recreations.
     */
    override fun onDestroy() {
        super.onDestroy()
        smsReceiver = null
    }
}
