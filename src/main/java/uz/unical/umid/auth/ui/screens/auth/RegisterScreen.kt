/*
 * Collects a first and last name for registration, copies each edit into AuthViewModel and starts
 * registration from the next button. While the view is started it observes registerState: on
 * success it shows a toast and navigates either to a notification-permission screen or to the main
 * flow; on a validation failure it puts server field errors onto the inputs; on any other failure
 * it shows an error toast. The binding is only valid between onCreateView and onDestroyView.
 */
package uz.unical.umid.auth.ui.screens.auth

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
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
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import uz.unical.umid.auth.databinding.ScreenRegisterBinding
import uz.unical.umid.auth.ui.screens.auth.viewmodels.AuthViewModel
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.required
import uz.unical.umid.domain.utils.ktx.setValidationErrorsInputField
import uz.unical.umid.domain.utils.ktx.successToast
import uz.unical.umid.navigation.Direction
import uz.unical.umid.navigation.ktx.navController

@AndroidEntryPoint
class RegisterScreen : Hilt_RegisterScreen(uz.unical.umid.auth.R.layout.screen_register) {

    /**
     * Nullable backing field so the binding can be released in onDestroyView; the non-null getter
     * below throws if it is used outside the view's lifetime.
     */
    private var _binding: ScreenRegisterBinding? = null
    private val viewModel by viewModels<AuthViewModel>()
    private val binding: ScreenRegisterBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = ScreenRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        viewModel.getId()

        // Key string for this layout; validation errors are later applied by searching from
        // binding.root, which contains it.
        binding.tilFirstName.tag = "firstName"
        binding.tilFirstName.hint = getString(R.string.first_name).required()
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit is copied to the view model so register() reads the latest text, and any
            // shown error is cleared as soon as the user changes the field.
            override fun afterTextChanged(s: Editable?) {
                viewModel.firstName = s.toString()
                binding.tilFirstName.error = null
            }

        })
        binding.tilLastName.tag = "lastName"
        binding.tilLastName.hint = getString(R.string.last_name).required()
        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same pattern as the first-name watcher: keeps viewModel.lastName current and clears
            // a stale error.
            override fun afterTextChanged(input: Editable?) {
                viewModel.lastName = input.toString()
                binding.tilLastName.error = null
            }

        })
        // register() takes the names from the view model fields, not from the views.
        binding.btnNext.setOnClickListener {
            viewModel.register()
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Collection starts each time the view reaches STARTED and is cancelled when it stops, so
        // a stopped view gets no UI updates.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Only Success and Fail are handled; any other state is ignored.
                viewModel.registerState.collect { uiState ->
                    when (uiState) {
                        is UIState.Success -> {
                            successToast(getString(R.string.success))
                            // POST_NOTIFICATIONS is a runtime permission only from API 33
                            // (TIRAMISU). For example, API 34 without the grant opens the
                            // permission screen, while API 30 goes straight to main.
                            if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT && ContextCompat.checkSelfPermission(requireContext(),
                                    Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED) {
                                // findNavController uses the graph that hosts this fragment, where
                                // the generated action id is defined.
                                findNavController().navigate(RegisterScreenDirections.actionRegisterScreenToRequestNotificationPermissionScreen())
                            } else {
                                navController.navigate(Direction.Main)
                            }
                        }
                        is UIState.Fail -> {
                            uiState.apply {
                                when (code) {
                                    ResponseCodes.VALIDATION_ERROR -> {
                                        // The server's per-field messages are matched against the
                                        // inputs under the root view; a null payload is passed
                                        // through as is.
                                        setValidationErrorsInputField(
                                            binding.root,
                                            dataValidation?.data
                                        )
                                    }
                                    else -> {
                                        // code.message is a string resource id, so it is resolved
                                        // with getString.
                                        errorToast(getString(code.message))
                                    }
                                }
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from keeping the destroyed view hierarchy
        // alive.
        _binding = null
    }
}
