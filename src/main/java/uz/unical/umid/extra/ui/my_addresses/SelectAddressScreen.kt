/*
 * Lets the user pick a location by panning an osmdroid map under a fixed pin, with the bottom
 * sheet showing the address fetched for the map centre. Navigation args seed the view model, and
 * when they carry no latitude the device location is requested through a permission, then GPS,
 * then last-location chain. Touch events on the map animate the pin and schedule a debounced
 * lookup, which writes the map centre into the view model before fetching. The ready button stays
 * disabled from any camera move or drag until a fetch callback enables it, and then it passes the
 * stored coordinates and fields on to the add-address destination.
 */
package uz.unical.umid.extra.ui.my_addresses

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.R
import uz.unical.umid.core.utils.IODispatcher
import uz.unical.umid.core.utils.MainDispatcher
import uz.unical.umid.core.utils.isNightAppTheme
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.extra.address.AddressType
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.domain.utils.ktx.disable
import uz.unical.umid.domain.utils.ktx.enable
import uz.unical.umid.domain.utils.ktx.isGPSOn
import uz.unical.umid.domain.utils.ktx.isLocationGranted
import uz.unical.umid.domain.utils.ktx.requestGPSOn
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.domain.utils.ktx.warningToast
import uz.unical.umid.extra.databinding.ScreenSelectMyAddressBinding
import uz.unical.umid.extra.ui.my_addresses.dialogs.SearchAddressByTextDialog
import uz.unical.umid.extra.ui.my_addresses.viewmodels.SelectAddressViewModel

@AndroidEntryPoint
class SelectAddressScreen : Hilt_SelectAddressScreen() {

    /**
     * Dispatcher on which collectFlow runs the initial address fetch for coordinates that arrived
     * without an address.
     */
    @Inject
    @IODispatcher
    lateinit var IO: CoroutineDispatcher

    @Inject
    @MainDispatcher
    lateinit var MAIN: CoroutineDispatcher

    private val viewModel: SelectAddressViewModel by viewModels()

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws if it is read outside
     * that window, for example from a delayed coroutine that outlives the view.
     */
    private var _binding: ScreenSelectMyAddressBinding? = null

    private val binding get() = _binding!!

    private val args: SelectAddressScreenArgs by navArgs()
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Delayed lookup started when a touch ends; a new touch-down cancels it, so only the last
     * gesture within a second fetches an address.
     */
    private var debounceJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenSelectMyAddressBinding.inflate(inflater, container, false)
        // Dark map tiles for the night theme
        if (requireContext().isNightAppTheme()) {
            binding.map.overlayManager?.tilesOverlay?.setColorFilter(TilesOverlay.INVERT_COLORS)
        }
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        initializeBottomSheetBehavior()

        // osmdroid sends this user agent with tile requests, so it is set before tiles start
        // loading.
        Configuration.getInstance().userAgentValue = requireContext().packageName
        binding.map.setTileSource(TileSourceFactory.MAPNIK)
        binding.map.controller.setZoom(DEFAULT_ZOOM.toDouble())
        // Zooming out stops at level 4, while the start and camera moves use DEFAULT_ZOOM, which
        // is 16.
        binding.map.minZoomLevel = 4.0
        binding.map.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        binding.map.setMultiTouchControls(true)
        binding.map.isFlingEnabled = true

        // Both branches return false, so the map still handles the same events for panning and
        // zooming; only down and up are acted on, and moves are ignored.
        binding.map.overlays.add(object : Overlay() {
            override fun onTouchEvent(event: MotionEvent, mapView: MapView): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        lottiePinAnimate()
                        return false
                    }

                    MotionEvent.ACTION_DOWN -> {
                        // Keeps the sheet from collapsing while the user drags; the debounced job
                        // after release sets this back to false.
                        sheetBehavior.skipCollapsed = true
                        // Loops the segment between progress 0.112 and 0.61 for as long as the
                        // finger is down.
                        lottiePinAnimate(0.112f, 0.61f, ValueAnimator.INFINITE)
                    }
                }
                return false
            }
        })

        // The args are copied before the camera logic below, which reads latitude from the view
        // model.
        viewModel.apply {
            id = args.id
            name = args.name
            latitude = args.latitude?.toDouble()
            longitude = args.longitude?.toDouble()
            address = args.address
            instruction = args.instruction
            // The nav arg's type value is resolved to an AddressType via the companion, so the
            // view model holds the enum.
            type = AddressType.run { args.type.type }
        }

        // The args are copied first, so passed coordinates move the camera; without them the device
        // location is used.
        if (viewModel.latitude != null) {
            // Assumes longitude was passed whenever latitude was; a latitude without a longitude
            // throws here.
            moveCamera(LatLng(viewModel.latitude!!, viewModel.longitude!!))
        } else {
            detectCurrentLocation()
        }

        // Stays disabled until a fetchAddress callback enables it, so the user cannot confirm
        // before an address has loaded.
        binding.bottomSheet.readyBtn.disable()

        binding.btnBack.addRippleEffect()
        binding.bottomSheet.requestLocationBtn.addRippleEffect()

        binding.btnBack.setSafeOnClickListener {
            finish()
        }

        binding.bottomSheet.requestLocationBtn.setSafeOnClickListener {
            detectCurrentLocation()
        }

        binding.bottomSheet.btnSearch.setSafeOnClickListener {
            // A search result skips the map: it navigates straight on with the picked point and
            // uses its name as the address, keeping id, name, instruction and type from the args.
            SearchAddressByTextDialog {
                navigate(SelectAddressScreenDirections.actionSelectAddressScreenToAddAddressScreen(
                    latitude = it.latitude.toString(),
                    longitude = it.longitude.toString(),
                    id = viewModel.id,
                    name = viewModel.name,
                    address = it.name,
                    instruction = viewModel.instruction,
                    type = viewModel.type?.type
                ))
            }.show(childFragmentManager, "SearchAddressByTextDialog")

        }

        // The null check guards against navigating with no coordinates, for example when the
        // location lookup never set them.
        binding.bottomSheet.readyBtn.setSafeOnClickListener {
            if (viewModel.latitude == null){
                warningToast(getString(R.string.location_find_error))
            } else navigate(
                SelectAddressScreenDirections.actionSelectAddressScreenToAddAddressScreen(
                    latitude = viewModel.latitude.toString(),
                    longitude = viewModel.longitude.toString(),
                    id = viewModel.id,
                    name = viewModel.name,
                    address = viewModel.address,
                    instruction = viewModel.instruction,
                    type = viewModel.type?.type
                )
            )
        }

        // When the connection comes back and isShown is set, the address for the current map
        // centre is fetched again and the status bar is restored; going offline turns the status
        // bar black.
        networkObserver.observe(viewLifecycleOwner) { connectionState ->
            if (connectionState.isConnected) {
                if (connectionState.isShown) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        getCameraTargetAddress()
                        setDefaultStatusBarColor()
                    }
                }
            } else setStatusBarColor(R.color.black_status_bar_color, false)
        }

    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Runs each time the view reaches STARTED; the check below avoids refetching once an
        // address is known.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch(IO) {
                // Covers coordinates passed in without an address; moveCamera schedules its own
                // lookup as well.
                if (viewModel.latitude != null && viewModel.longitude != null && viewModel.address.isNullOrBlank()) {
                    viewModel.fetchAddress {
                        binding.bottomSheet.nameTv.text = viewModel.address
                        binding.bottomSheet.tvDescription.text = viewModel.description
                        binding.bottomSheet.readyBtn.enable()
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Transparent status bar that the map draws under; the second argument is true only in the
        // day theme.
        setStatusBarColor(R.color.transparent, !requireContext().isNightAppTheme())
        drawUnderStatusBar()
    }

    override fun onStop() {
        super.onStop()
        setDefaultStatusBarColor()
        // The view check matters because onStop can run without a view.
        if (view != null) clearDrawUnderStatusBar()
    }

    /**
     * Each step's callback re-enters this chain: a granted permission calls this method again, so
     * the GPS check follows, and an accepted GPS prompt leads to getCurrentLocation.
     */
    private fun detectCurrentLocation() {
        if (isLocationGranted) {
            if (isGPSOn) {
                getCurrentLocation()
            } else {
                requestGPSOn(gpsOnRequest)
            }
        } else requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Only RESULT_OK continues; after a 2000 ms wait the last location is read, and if the user
     * declines, nothing happens.
     */
    private var gpsOnRequest =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Uses the fragment's lifecycleScope rather than the view's, so the delayed call
                // can run after the view is destroyed.
                lifecycleScope.launch {
                    delay(2000)
                    getCurrentLocation()
                }
            }
        }

    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) detectCurrentLocation()
        }

    /**
     * lastLocation may complete successfully with a null result when no fix is cached; the let
     * then skips the camera move, so the map stays where it is.
     */
    private fun getCurrentLocation() {
        fusedLocationProviderClient = LocationServices
            .getFusedLocationProviderClient(requireContext())
        try {
            fusedLocationProviderClient!!.lastLocation.addOnCompleteListener { loc ->
                if (loc.isSuccessful) {
                    loc.result?.let {
                        moveCamera(LatLng(it.latitude, it.longitude), DEFAULT_ZOOM)
                        enableMyLocationOnMap()
                    }
                } else requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun enableMyLocationOnMap() {
        if (isLocationGranted) {
            // Removes and disables any earlier location overlay, so repeated location requests do
            // not stack overlays or leave old providers running.
            binding.map.overlays.filterIsInstance<MyLocationNewOverlay>().forEach {
                it.disableMyLocation()
                binding.map.overlays.remove(it)
            }
            val myLocationoverlay =
                MyLocationNewOverlay(GpsMyLocationProvider(context), binding.map)
            myLocationoverlay.apply {
                enableMyLocation()
            }
            binding.map.overlays.add(myLocationoverlay)
            val personIcon =
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_location)
            myLocationoverlay.setPersonIcon(personIcon?.toBitmap())
            // Anchors the icon at its centre on the position point.
            myLocationoverlay.setPersonAnchor(0.5f, 0.5f)
        }
    }

    /**
     * Disables confirmation, animates to the target over 900 ms, then after 1000 ms, past the end
     * of the animation, reads the map centre and fetches its address.
     */
    private fun moveCamera(latLng: LatLng, zoom: Float = DEFAULT_ZOOM) {
        binding.bottomSheet.readyBtn.disable()
        binding.map.controller.animateTo(
            GeoPoint(latLng.latitude, latLng.longitude),
            zoom.toDouble(), 900
        )
        lifecycleScope.launch {
            delay(1000)
            getCameraTargetAddress()
        }
    }

    private val DEFAULT_ZOOM = 16f

    /**
     * Assigned by initializeBottomSheetBehavior, which setupUI calls first; the touch overlay and
     * lottiePinAnimate read it, so it must be set before any touch arrives.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>
    private fun initializeBottomSheetBehavior() = binding.apply {
        sheetBehavior = BottomSheetBehavior.from(bottomSheet.root)
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Normal peek height; a drag lowers it to bottom_sheet_camera_move_height and the
        // debounced job restores this value.
        sheetBehavior.setPeekHeight(
            getDimen(R.dimen.recent_search_peak_height_expanded).toInt(), true
        )
        sheetBehavior.isHideable = false
    }

    private fun getDimen(id: Int) = resources.getDimension(id)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The repeatCount picks the mode. INFINITE, sent on touch-down, cancels the pending lookup,
     * disables confirmation and lowers the sheet. Zero, sent on touch-up, schedules the 1000 ms
     * debounced restore and lookup. Any other count only sets the progress range.
     */
    private fun lottiePinAnimate(
        minProgress: Float = 0f, maxProgress: Float = 1f,
        repeatCount: Int = 0,
    ): ScreenSelectMyAddressBinding {
        binding.lottiePin.setMinProgress(minProgress)
        binding.lottiePin.setMaxProgress(maxProgress)
        binding.lottiePin.repeatCount = repeatCount
        when (repeatCount) {
            ValueAnimator.INFINITE -> {
                debounceJob?.cancel()
                binding.bottomSheet.readyBtn.disable()
                sheetBehavior.setPeekHeight(
                    getDimen(R.dimen.bottom_sheet_camera_move_height).toInt(), true
                )
            }

            0 -> {
                debounceJob = lifecycleScope.launch {
                    delay(1000)
                    // Undoes the skipCollapsed set on touch-down and restores the normal peek
                    // height.
                    sheetBehavior.skipCollapsed = false
                    sheetBehavior.setPeekHeight(
                        getDimen(R.dimen.recent_search_peak_height_expanded).toInt(), true
                    )
                    getCameraTargetAddress()
                }
            }
        }
        // Playback is only started when the pin is idle, so a running animation is not restarted.
        if (!binding.lottiePin.isAnimating) binding.lottiePin.playAnimation()
        return binding
    }

    /**
     * Writes the current map centre into the view model, then fetches; the callback fills both
     * text views and enables the ready button, whose handler reads the same latitude and
     * longitude.
     */
    private fun getCameraTargetAddress() {
        viewModel.apply {
            latitude = binding.map.mapCenter.latitude
            longitude = binding.map.mapCenter.longitude
            fetchAddress{
                binding.bottomSheet.nameTv.text = address
                binding.bottomSheet.tvDescription.text = description
                binding.bottomSheet.readyBtn.enable()
            }
        }
    }

}
