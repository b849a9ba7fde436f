/*
 * Shows the supported languages in a list. When one is picked, the screen stores its code through
 * the view model, switches the default locale and resource configuration to it, then moves on to
 * the entrance screen. While the view is at least started, it also watches the view model's
 * entranced flag and goes straight to the login screen whenever that flag emits true. The binding
 * exists only between onCreateView and onDestroyView.
 */
package uz.unical.umid.auth.ui.screens.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import uz.unical.umid.auth.R
import uz.unical.umid.auth.databinding.ScreenLanguageBinding
import uz.unical.umid.auth.ui.screens.entrance.adapters.LanguageAdapter
import uz.unical.umid.auth.ui.screens.entrance.view_models.EntranceViewModel
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.OnActionListener

@AndroidEntryPoint
class LanguageScreen : Hilt_LanguageScreen(R.layout.screen_language) {
    private var _binding: ScreenLanguageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    internal val viewModel: EntranceViewModel by viewModels()

    private val langAdapter = LanguageAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun setupUI() {
        super.setupUI()
        binding.recycler.adapter = langAdapter
        langAdapter.submitList(Config.SUPPORTED_LANG)
        langAdapter.onClickedLanguage = OnActionListener { lang ->
            viewModel.setLang(lang.langCode)
            // The locale is built from the language code alone, with no region; updating the
            // resources' configuration makes strings loaded afterwards use that language.
            val locale = Locale(lang.langCode)
            Locale.setDefault(locale)
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)

            navigate(LanguageScreenDirections.actionLanguageScreenToEntranceScreen())
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Collection is cancelled when the view stops and restarted on each start, so the
        // navigation to login only fires while the view is visible.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.getIsEntranced().collectLatest {
                    if (it) {
                        navigate(LanguageScreenDirections.actionLanguageScreenToLoginScreen())
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        drawUnderStatusBar()
        viewModel.getLang()
    }

    override fun onStop() {
        super.onStop()
        // Only clears the status bar setting while a view exists.
        if (view != null) {
            clearDrawUnderStatusBar()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

}
