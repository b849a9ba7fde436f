/*
 * Builds the phone-number login screen and sends the entered number to AuthViewModel. setupUI
 * wires the country picker, the phone field, the sign-up button and a tappable terms-of-use link.
 * collectFlow then reacts to the view model: it shows or hides loading, opens the verify screen on
 * success, and reports failures. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package uz.unical.umid.auth.ui.screens.auth

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import uz.unical.umid.auth.R
import uz.unical.umid.auth.databinding.ScreenLoginBinding
import uz.unical.umid.auth.ui.screens.auth.viewmodels.AuthViewModel
import uz.unical.umid.core.R.string as res_core
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.utils.ktx.disable
import uz.unical.umid.domain.utils.ktx.enable
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setValidationErrors

@AndroidEntryPoint
class LoginScreen : Hilt_LoginScreen(R.layout.screen_login) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws on the non-null assertion.
     */
    private var _binding: ScreenLoginBinding? = null
    internal val binding
        get() = _binding!!

    internal val viewModel: AuthViewModel by viewModels()

    private val args: LoginScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ScreenLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        // When the nav argument asks for registration, the screen forwards straight to the
        // register screen during setup.
        if (args.goRegister) {
            navigate(LoginScreenDirections.actionLoginScreenToRegisterScreen())
        }

        setSpanToTermsOfUse()

        // The button starts disabled, and the text watcher below enables it only once the phone
        // field holds non-blank text.
        binding.signUpBtn.disable()
        binding.signUpBtn.setOnClickListener {
            // The number is read at click time and kept in the view model, so the success handler
            // can pass the same number to the verify screen.
            viewModel.phoneNumber = binding.ccp.fullNumberWithPlus
            viewModel.login()
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only afterTextChanged acts: typing "9" enables the button, while clearing the field
            // or entering only spaces disables it.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank())
                    binding.signUpBtn.disable()
                else
                    binding.signUpBtn.enable()
            }
        })

        // For these two app IDs the picker starts on the "kz" country code.
        if (Config.APP_ID == "akzholtaxi" || Config.APP_ID == "salamtaxikz")
            binding.ccp.setCountryForNameCode("kz")

        // Linking the edit text lets fullNumberWithPlus join the selected country code with the
        // typed digits.
        binding.ccp.registerCarrierNumberEditText(binding.etPhone)
        binding.ccp.canResolveTextAlignment()
        binding.ccp.setTalkBackTextProvider(CCPCustomTalkBackProvider())

    }

    private fun setSpanToTermsOfUse() {
        val fullText = getString(res_core.terms_of_use_agreement)
        val linkedText = getString(res_core.terms_of_use)
        val spannableString = SpannableString(fullText)
        // The clickable span covers the terms_of_use text where it appears inside the longer
        // agreement string, running from startIndex to startIndex plus its length.
        val startIndex = fullText.indexOf(linkedText)

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link's default styling but drops the underline.
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    navigate(LoginScreenDirections.actionLoginScreenToTermsOfUseScreen())
                }
            },
            startIndex,
            startIndex + linkedText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTermsOfUse.text = spannableString
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        binding.tvTermsOfUse.movementMethod = LinkMovementMethod.getInstance()
    }


    override suspend fun collectFlow() {
        super.collectFlow()
        // Collectors run while the view is at least STARTED, are cancelled when it drops below
        // that, and restart on the next start.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.loading.collect { loading ->
                    if (loading)
                        showLoading(false)
                    else
                        hideLoading(true)
                }
            }
            launch {
                viewModel.loginState.collect { state ->

                    if (state is UIState.Success) {
                        // phoneNumber is asserted non-null because the click listener sets it
                        // before calling login.
                        navigate(
                            LoginScreenDirections
                                .actionLoginScreenToVerifyScreen(viewModel.phoneNumber!!)
                        )
                    } else if (state is UIState.Fail) {
                        // Validation failures mark the fields under the root view with the
                        // returned field errors, and any other failure shows a toast with the
                        // message mapped from its response code.
                        if (state.code == ResponseCodes.VALIDATION_ERROR) {
                            setValidationErrors(
                                binding.root,
                                state.dataValidation?.data
                            )
                        } else {
                            errorToast(getString(state.code.message))
                        }
                    }
                }
            }
            launch {
                // Collects the getPrefix flow inside the same STARTED window as the other
                // collectors.
                viewModel.getPrefix().onEach { state ->
                    val prefixDownloadSuccess = state is UIState.Success
                }.collect()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view is not held past onDestroyView.
        _binding = null
    }

}
