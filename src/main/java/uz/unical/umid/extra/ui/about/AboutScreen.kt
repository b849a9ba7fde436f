/*
 * Shows the app's about page, with links to a store listing, a terms-of-use screen opened by deep
 * link, and a privacy policy. It also shows the installed version name and a formatted build time.
 * The binding exists only between onCreateView and onDestroyView, and setupUI reads it. A
 * connectivity LiveData, observed with the view lifecycle, recolors the status bar as the
 * connection changes.
 */
package uz.unical.umid.extra.ui.about

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToStringDate
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.extra.R
import uz.unical.umid.extra.databinding.ScreenAboutUsBinding

@AndroidEntryPoint
class AboutScreen : Hilt_AboutScreen(R.layout.screen_about_us) {
    private var _binding: ScreenAboutUsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ScreenAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.otherAppTv.setOnClickListener {
            openBrowser("https://play.google.com/store/apps/dev?id=0000000000000000000")
        }
        binding.tvTermsOfUse.setOnClickListener {
            findNavController().navigate(
                NavDeepLinkRequest.Builder.fromUri("taxi://auth/screen_terms_of_use".toUri()).build()
            )
        }
        binding.privacyTv.setOnClickListener {
            // PRIVACY_POLICY_URL is nullable, and when it is null the tap does nothing.
            Config.PRIVACY_POLICY_URL?.let(::openBrowser)
        }
        try {
            // BUILT_TIME is parsed as a Long and formatted by formatToStringDate with
            // Utilities.mobileReverse for the last-updated label.
            val buildTime: Long = Config.BUILT_TIME.toLong()
            val version = requireContext().packageManager.getPackageInfo(
                requireContext().packageName, 0
            ).versionName
            binding.versionTv.text = getString(uz.unical.umid.core.R.string.version_number, version)
            binding.lastUpdatedTv.text = getString(
                uz.unical.umid.core.R.string.last_updated_time, buildTime.formatToStringDate(
                    Utilities.mobileReverse
                )
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the package lookup fails, fixed version and date strings fill both labels
            // instead.
            binding.versionTv.text = getString(uz.unical.umid.core.R.string.version_number, "1.0.0")
            binding.lastUpdatedTv.text =
                getString(uz.unical.umid.core.R.string.last_updated_time, "15.05.2022")

        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed.
        networkObserver.observe(viewLifecycleOwner) {
            if (it.isConnected) {
                // When connected but isShown is false, the status bar color is left unchanged.
                if (it.isShown) {
                    setDefaultStatusBarColor()
                }
            } else {
                setStatusBarColor(uz.unical.umid.core.R.color.black_status_bar_color, false)
            }
        }
    }

    private fun openBrowser(link: String) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // A failed launch is caught and only printed, so the tap has no visible effect.
            startActivity(browserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment itself
        // lives on.
        _binding = null
    }

}
