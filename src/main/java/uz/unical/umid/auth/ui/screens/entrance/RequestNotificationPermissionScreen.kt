/*
 * Asks the user for permission to post notifications and moves to Direction.Main once it is
 * granted. The allow button goes to Main if the permission is already held. Otherwise it launches
 * the system request when no rationale is needed, or shows a dialog that points to the app
 * settings. The launcher callback navigates on a grant and shows the same dialog on a denial.
 * onResume checks again, so granting in settings and coming back also moves on. The skip button
 * closes the whole activity.
 */
package uz.unical.umid.auth.ui.screens.entrance

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import uz.unical.umid.auth.R
import uz.unical.umid.auth.databinding.ScreenRequestNotificationPermissionBinding
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.navigation.Direction
import uz.unical.umid.navigation.ktx.getNavController

@AndroidEntryPoint
class RequestNotificationPermissionScreen :
    Hilt_RequestNotificationPermissionScreen(R.layout.screen_request_notification_permission) {

    private var _binding: ScreenRequestNotificationPermissionBinding? = null
    val binding get() = _binding!!
    /**
     * It is assigned in onViewCreated, so the allow button's click handler can only launch it
     * after that point.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?):
        View {
        _binding = ScreenRequestNotificationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // It is registered here, before the fragment is started, as the activity result API
        // requires; it is registered again each time the view is recreated.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) getNavController().navigate(Direction.Main)
            else showPermissionDialog()
        }
        binding.allow.setSafeOnClickListener {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            when {
                ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED -> {
                    getNavController().navigate(Direction.Main)
                }
                // No rationale is needed on the first request, so the system dialog is shown. If
                // the permission was permanently denied, the request is refused at once and the
                // callback shows the settings dialog.
                !shouldShowRequestPermissionRationale(permission) -> requestPermissionLauncher.launch(permission)
                else -> showPermissionDialog()
            }
        }
        // Skipping finishes the host activity instead of navigating anywhere.
        binding.skip.setSafeOnClickListener { requireActivity().finish() }
    }

    private fun showPermissionDialog() {
        // The dialog cannot be dismissed by back or an outside tap, so the user has to press OK or
        // cancel.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(uz.unical.umid.core.R.string.pos_notification_permission))
            .setMessage(
                getString(uz.unical.umid.core.R.string.give_pos_notification_permission_in_app_settings))
            .setCancelable(false)
            .setPositiveButton(
                uz.unical.umid.core.R.string.ok_screen_request_notification_permission
            ) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI makes the settings screen open this app's details page
                    // rather than a general list.
                    data = Uri.fromParts("package", requireActivity().packageName, null)
                }
                startActivity(intent)
            }
            .setNegativeButton(uz.unical.umid.core.R.string.cancel_screen_request_notification_permission) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * This runs both on first display and on return from the settings screen. If the permission is
     * already granted, the screen navigates straight to Main without user input.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED) {
            getNavController().navigate(Direction.Main)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view is not kept after it is destroyed.
        _binding = null
    }
}
