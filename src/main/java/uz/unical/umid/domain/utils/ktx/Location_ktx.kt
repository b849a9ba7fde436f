/*
 * Location helpers for fragments. One asks Play services to check high-accuracy location settings
 * and, when the check fails in a resolvable way, launches the system resolution dialog through a
 * launcher the caller supplies. Others read whether the GPS provider is enabled and whether fine
 * location permission is granted. The last adds a window focus listener bound to the view
 * lifecycle.
 */
package uz.unical.umid.domain.utils.ktx

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * The launcher must already be registered by the caller; nothing happens when the settings already
 * satisfy the request or the failure cannot be resolved.
 */
fun Fragment.requestGPSOn(request: ActivityResultLauncher<IntentSenderRequest>) {
    val mLocationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    val builder =
        LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
    val task = LocationServices.getSettingsClient(requireContext())
        .checkLocationSettings(builder.build())
    task.addOnFailureListener {
        // Only a resolvable failure can ask the user to turn location on
        val apiException = it as? ResolvableApiException ?: return@addOnFailureListener
        val intentSenderRequest =
            IntentSenderRequest.Builder(apiException.resolution.intentSender).build()
        request.launch(intentSenderRequest)
    }
}

/**
 * Checks only the GPS provider, so this reads false even when network-based location is enabled.
 */
val Fragment.isGPSOn: Boolean get() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

/**
 * Only ACCESS_FINE_LOCATION is checked, so coarse permission alone reads as false.
 */
val Fragment.isLocationGranted: Boolean
    get() {
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

val Context.isLocationGranted: Boolean
    get() {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

/**
 * Returns null and adds nothing when the fragment has no view. The listener is removed when the view is destroyed.
 */
fun Fragment.addOnWindowFocusChangeListener(callback: (Boolean) -> Unit) = view?.let { v ->
    val listener = ViewTreeObserver.OnWindowFocusChangeListener {
        callback.invoke(it)
    }
    v.viewTreeObserver.addOnWindowFocusChangeListener(listener)
    // viewLifecycleOwner throws when there is no view; the null check on view above keeps this
    // call safe to reach.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) v.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
    })
}
