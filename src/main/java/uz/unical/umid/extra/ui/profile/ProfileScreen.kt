/*
 * Profile screen fragment backed by ProfileViewModel. setupUI copies every edit of the name fields
 * into the view model and clears that field's error. Save calls updateProfile, and an avatar tap
 * opens the image picker, whose result goes to setImgUri and then updateProfileAvatar. collectFlow
 * fills the text fields from the first profile emission, then, while the view is started, redraws
 * the avatar and reacts to the two update states. The binding lives only from onCreateView to
 * onDestroyView.
 */
package uz.unical.umid.extra.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.domain.utils.ktx.setValidationErrorsInputField
import uz.unical.umid.domain.utils.ktx.successToast
import uz.unical.umid.extra.databinding.ScreenProfileBinding

/**
 * Edits the first and last name and changes the avatar. The phone number is shown read-only.
 */
@AndroidEntryPoint
class ProfileScreen : Hilt_ProfileScreen() {

    /**
     * Set by inject in Hilt_ProfileScreen during onAttach, so it can only be read after attach.
     */
    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    private var _binding: ScreenProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every collector must run while
     * the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment and created through the Hilt factory that Hilt_ProfileScreen returns
     * as the default factory.
     */
    private val viewModel: ProfileViewModel by viewModels()

    // The picked image is sent at once; the avatar view follows the saved profile.
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        // The URI is stored first because updateProfileAvatar takes no argument. A cancelled pick
        // yields null and returns above without any update.
        viewModel.setImgUri(uri)
        viewModel.updateProfileAvatar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.saveBtn.setButtonText(R.string.save)
        binding.firstNameEdt.doAfterTextChanged {
            // A null editable stores null. Clearing the error removes any validation message from
            // the last failed save as soon as the user types.
            viewModel.firstName = it?.toString()
            binding.textFieldFirstName.error = null
        }
        binding.lastNameEdt.doAfterTextChanged {
            viewModel.lastName = it?.toString()
            binding.textFieldLastName.error = null
        }
        binding.saveBtn.setSafeOnClickListener { viewModel.updateProfile() }
        // The MIME filter limits the picker to images; the result arrives in pickImage.
        binding.ivAvatar.setSafeOnClickListener { pickImage.launch("image/*") }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // The fields are filled once from the saved profile, so typing is not overwritten later.
        viewModel.getUIUserProfile().first().let {
            binding.firstNameEdt.setText(it.firstName)
            binding.lastNameEdt.setText(it.lastName)
            binding.etPhone.setText(it.phoneNumber)
        }
        // Collectors start each time the view lifecycle reaches STARTED and are cancelled when it
        // falls below that state.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.getUIUserProfile().collectLatest {
                    // collectLatest drops an unfinished load when a newer profile arrives, so the
                    // avatar follows the saved profile, for example after an avatar update.
                    binding.ivAvatar.loadFromServer(it.avatar, firstName = it.firstName, lastName = it.lastName)
                }
            }
            launch {
                viewModel.profileUpdateState.collectLatest {
                    when (it) {
                        is UIState.Success -> {
                            // The save button's shimmer is hidden on success and on failure alike;
                            // other states reach the else branch and change nothing.
                            binding.saveBtn.hideShimmer()
                            successToast(getString(R.string.success))
                        }
                        is UIState.Fail -> {
                            binding.saveBtn.hideShimmer()
                            // Validation failures are mapped onto the input fields under
                            // binding.root; any other code shows a toast with that code's message
                            // resource.
                            if (it.code == ResponseCodes.VALIDATION_ERROR) {
                                setValidationErrorsInputField(binding.root, it.dataValidation?.data)
                            } else {
                                errorToast(getString(it.code.message))
                            }
                        }
                        else -> Unit
                    }
                }
            }
            launch {
                viewModel.avatarUpdateState.collectLatest {
                    when (it) {
                        is UIState.Loading -> showLoading(false)
                        is UIState.Success -> hideLoading(true)
                        is UIState.Fail -> {
                            // Loading is hidden before the error toast, so a failed upload does
                            // not leave the loading state showing.
                            hideLoading(true)
                            errorToast(getString(it.code.message))
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment lives on; afterwards,
        // binding throws until onCreateView runs again.
        _binding = null
    }
}
