/*
 * Drives the settings screen, showing the user's name, phone and avatar, the app language, the
 * theme and a do-not-call switch, plus a log-out action. setupUI wires the click handlers and a
 * connectivity observer that asks the view model for preferences whenever the connection is up and
 * shown. collectFlow binds the view model's settings state to the views and watches preference
 * updates, rolling the settings back to lastPreference when an update fails. Views are reached
 * through a binding that exists only between onCreateView and onDestroyView.
 */
package uz.unical.umid.extra.ui.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.R
import uz.unical.umid.core.base.BaseFragment
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.enums.ThemeType
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.extra.databinding.ScreenSettingsBinding
import uz.unical.umid.extra.ui.settings.dialogs.LanguagePickDialog
import uz.unical.umid.extra.ui.settings.dialogs.LogOutDialog
import uz.unical.umid.extra.ui.settings.dialogs.ThemePickDialog
import uz.unical.umid.navigation.Direction
import uz.unical.umid.navigation.ktx.navController
import uz.unical.umid.network.utils.Constants

@AndroidEntryPoint
class SettingsScreen : Hilt_SettingsScreen() {

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    private val viewModel: SettingsViewModel by viewModels()
    private var _binding: ScreenSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every handler and collector
     * must run while the view exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        setupThemeText()
        binding.apply {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            vBgTop.setSafeOnClickListener {
                navController.navigate(Direction.Profile)
            }
            llAppLanguage.setSafeOnClickListener {
                // The chosen code goes to the view model, then becomes the default Locale and the
                // resources configuration, so later getString calls return the new language.
                LanguagePickDialog {
                    viewModel.setLanguage(it.langCode)

                    val locale = Locale(it.langCode)
                    Locale.setDefault(locale)
                    val config = resources.configuration
                    config.setLocale(locale)
                    resources.updateConfiguration(config, resources.displayMetrics)

                    // Views already on screen keep their old text, so each fixed label is set
                    // again here.
                    setUpUiStrings()
                }.show(childFragmentManager, "language_pick_dialog")
            }
            // The switch changes its own checked state on click, and the value from
            // uiUserSettingsState later overwrites it, so a failed update can flip it back.
            switchDoNotCall.setOnClickListener {
                viewModel.setDoNotCallMe()
            }
            llAppTheme.setOnClickListener {
                // The dialog reads the same SharedPreferences, and the callback applies the picked
                // theme, stores it and rebuilds the activity.
                val dialog = ThemePickDialog(sharedPrefs) { item ->
                    when (item.type) {
                        ThemeType.NIGHT -> {
                            AppCompatDelegate.setDefaultNightMode(
                                AppCompatDelegate.MODE_NIGHT_YES
                            )
                        }

                        ThemeType.LIGHT -> {
                            AppCompatDelegate.setDefaultNightMode(
                                AppCompatDelegate.MODE_NIGHT_NO
                            )
                        }

                        ThemeType.SYSTEM -> {
                            AppCompatDelegate.setDefaultNightMode(
                                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                            )
                        }

                        else -> {}
                    }
                    // Stored under "app_theme", the key that setupThemeText reads, and apply
                    // writes it to disk asynchronously.
                    sharedPrefs.edit().putString("app_theme", item.type.keyword).apply()
                    tvAppTheme.text = getString(item.type.titleResId)
                    // Recreating the activity redraws every screen with the new night mode, and
                    // this fragment's views are rebuilt as part of it.
                    requireActivity().recreate()
                }
                dialog.show(childFragmentManager, "theme_pick_dialog")
            }
            btnLogOut.setSafeOnClickListener {
                val logOutDialog = LogOutDialog()
                logOutDialog.setAction {
                    // send is a suspending call, so it runs in the dialog's lifecycleScope and is
                    // cancelled if the dialog is destroyed first.
                    logOutDialog.lifecycleScope.launch {
                        Constants.unauthorizedListener.send(true)
                    }
                }
                logOutDialog.show(childFragmentManager, null)
            }
        }
        networkObserver.observe(viewLifecycleOwner) {
            if (it.isConnected) {
                // Preferences are requested only when the state reports both isConnected and
                // isShown, while a lost connection turns the status bar black.
                if (it.isShown) {
                    viewModel.getPreference()
                    setDefaultStatusBarColor()
                }
            } else {
                setStatusBarColor(R.color.black_status_bar_color, false)
            }
        }
    }

    private fun setupThemeText() {
        // A missing key falls back to the SYSTEM keyword, and if asThemeType yields null the label
        // keeps its current text.
        ThemeType.run { sharedPrefs.getString("app_theme", ThemeType.SYSTEM.keyword)?.asThemeType }?.let {
            binding.tvAppTheme.text = getString(it.titleResId)
        }
    }
    
    private fun setUpUiStrings() {
        setupThemeText()
        binding.apply {
            toolbar.title = getString(R.string.settings)
            tvLangTitle.text = getString(R.string.app_language)
            tvThemeTitle.text = getString(R.string.theme)
            switchDoNotCall.text = getString(R.string.do_not_call_mee)
            btnLogOut.text = getString(R.string.log_out)
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Null states are skipped, otherwise the language title and the switch follow the view
        // model's current settings.
        viewModel.uiUserSettingsState.observe(viewLifecycleOwner) {
            it?.let {
                binding.apply {
                    tvAppLang.text = getString(LanguageItem.run { it.language.language() }.title)
                    switchDoNotCall.isChecked = it.dontCallMe
                }
            }

        }
        // The collectors below run only while the view is at least STARTED, and they are cancelled
        // on stop and started again on the next start.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.preferenceState.collectLatest {
                    when (it) {
                        is UIState.Success -> {
                            // Kept as the known-good settings, so the next failed update has
                            // something to restore.
                            viewModel.lastPreference = it.data
                        }

                        is UIState.Fail -> {
                            // Restore the last saved settings when the update fails
                            viewModel.lastPreference?.let { lastPreference ->
                                viewModel.setUIUserSettings(lastPreference)
                            }
                            // Validation errors are restored silently, and every other failure
                            // code shows a toast with that code's message.
                            if (it.code != ResponseCodes.VALIDATION_ERROR) {
                                errorToast(getString(it.code.message))
                            }
                        }

                        is UIState.Empty -> {}

                        is UIState.Loading -> {}

                        null -> {}
                    }
                }
            }
            launch {
                viewModel.getUIUserProfile().collectLatest { user ->
                    binding.tvUserFullName.text = user.fullName
                    binding.tvUserPhone.text = user.phoneNumber
                    // A null or blank avatar shows the placeholder, because loadFromServer is
                    // called only with a non-blank value.
                    if(user.avatar.isNullOrBlank()) {
                        binding.ivAvatar.setImageResource(R.drawable.ic_avatar_placeholder_white)
                    } else {
                        binding.ivAvatar.loadFromServer(user.avatar)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding on to destroyed views, and any
        // later use of binding throws.
        _binding = null
    }
}
