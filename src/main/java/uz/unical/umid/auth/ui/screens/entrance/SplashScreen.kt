/*
 * Splash fragment that picks the first screen once the stored entrance flag, token and first name
 * are known. setupUI asks the view model to load the language and may recolour the background.
 * collectFlow runs two coroutines while the view is at least STARTED. One records the entrance
 * flag. The other combines token and first name, waits for that flag, then navigates to the
 * language, login, notification-permission or main screen.
 */
package uz.unical.umid.auth.ui.screens.entrance

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import uz.unical.umid.auth.databinding.ScreenSplashBinding
import uz.unical.umid.auth.ui.screens.entrance.view_models.EntranceViewModel
import uz.unical.umid.core.utils.Config
import uz.unical.umid.navigation.Direction
import uz.unical.umid.navigation.ktx.navController

@AndroidEntryPoint
class SplashScreen : Hilt_SplashScreen() {
    private var _binding: ScreenSplashBinding? = null
    private val binding get() = _binding!!
    val viewModel: EntranceViewModel by viewModels()

    /**
     * Set on the first entrance emission; the combine block polls it, so it is the only handshake
     * between the two coroutines.
     */
    private var isGet = false
    /**
     * A null entrance value counts as false, which sends the user to the language screen.
     */
    var isEntranced = false
    override fun setupUI() {
        super.setupUI()
        viewModel.getLang()
        if (Config.APP_ID == "akzholtaxi") {
            binding.root.setBackgroundColor(requireContext().getColor(Config.primaryColor))
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Both children are cancelled when the view drops below STARTED and relaunched on return;
        // isGet survives that restart.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.getIsEntranced().collectLatest {
                    isGet=true
                    isEntranced = it ?: false
                }
            }
            launch {
                // combine waits until both flows have emitted, then reruns for each new pair; the
                // returned string is discarded by the empty collect.
                viewModel.token.combine(viewModel.firstName) { token, firstName ->
                    // Wait until the entrance state has been received
                    do {
                        // do-while always delays at least once, so navigation happens no sooner
                        // than one second even when isGet is already true.
                        delay(1000)
                    } while (!isGet)
                    if (isEntranced) {
                        if (!token.isNullOrBlank()) {
                            if (!firstName.isNullOrBlank()) {
                                // POST_NOTIFICATIONS is a runtime permission only from API 33,
                                // hence the check above 32.
                                if (Build.VERSION.SDK_INT > 32 && ContextCompat.checkSelfPermission(
                                        requireContext(),
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )
                                    != PackageManager.PERMISSION_GRANTED
                                ) {
                                    findNavController().navigate(SplashScreenDirections.actionSplashScreenToRequestNotificationPermissionScreen())
                                }else{
                                    navController.navigate(Direction.Main)
                                }
                            } else {
                                // Token is non-blank here, so the login argument is always true;
                                // in the branch below it is always false.
                                navigate(
                                    SplashScreenDirections.actionSplashScreenToLoginScreen(
                                        !(token.isNullOrBlank())
                                    )
                                )
                            }
                        } else {
                            navigate(
                                SplashScreenDirections.actionSplashScreenToLoginScreen(
                                    !(token.isNullOrBlank())
                                )
                            )
                        }
                    } else {
                        navigate(
                            SplashScreenDirections.actionSplashScreenToLanguageScreen()
                        )
                    }
                    "$token $firstName"
                }.collect { }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ScreenSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws, so binding must not be used past onDestroyView.
        _binding = null
    }
}
