/*
 * Runs the main map screen of a ride-ordering flow. It is a fragment that keeps one map view and
 * two bottom sheets, and switches pin animation, sheet heights and map drawing as the view model's
 * order state changes. onCreate sets the first order state from optional latitude/longitude
 * arguments. onCreateView builds the binding and map controller once and starts collectors that
 * live as long as the fragment, while onViewCreated starts collectors tied to the current view.
 * Camera callbacks from the map controller animate the pin and, after a one-second pause, store
 * the camera target in the view model as the chosen location.
 */
package uz.unical.umid.main.ui.main

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.TilesOverlay
import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.IODispatcher
import uz.unical.umid.core.utils.isNightAppTheme
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.NetworkState
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.domain.utils.ktx.getActivityMethods
import uz.unical.umid.domain.utils.ktx.getDimen
import uz.unical.umid.domain.utils.ktx.isGPSOn
import uz.unical.umid.domain.utils.ktx.isLocationGranted
import uz.unical.umid.domain.utils.ktx.loggerD
import uz.unical.umid.domain.utils.ktx.loggerE
import uz.unical.umid.domain.utils.ktx.requestGPSOn
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.main.data.enums.SelectLocationState
import uz.unical.umid.main.databinding.ScreenMainBinding
import uz.unical.umid.main.service.OrderNotificationManager
import uz.unical.umid.main.service.OrderStateService
import uz.unical.umid.main.ui.main.utils.BottomSheetController
import uz.unical.umid.main.ui.main.utils.map.CameraSate
import uz.unical.umid.main.ui.main.utils.map.MapController
import uz.unical.umid.main.ui.main.utils.map.OSMMapController
import uz.unical.umid.main.ui.main.view_models.MainViewModel
import uz.unical.umid.navigation.UmidUserNavigationDirections

/**
 * Asosiy ekran Fragmenti.
 * Bu ekran asosiy funksiyalarni o'z ichiga oladi va xarita hamda BottomSheetlar ustida ishlaydi.
 */
@AndroidEntryPoint
class MainScreen : Hilt_MainScreen(), CameraSate {

    @Inject
    @IODispatcher
    lateinit var IO: CoroutineDispatcher

    /**
     * onDestroyView never sets this back to null, so the inflated layout, map controller and sheet
     * behaviors survive view destruction and are reused when onCreateView runs again.
     */
    private var _binding: ScreenMainBinding? = null
    val binding: ScreenMainBinding?
        get() = _binding

    /**
     * Behavior of the main sheet. It is made non-hideable in setUpBottomSheetBehavior, and its
     * peek height is changed by the order state, the network state and camera movement.
     */
    var sheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Behavior of the order-options sheet. setUpBottomSheetBehavior leaves it hidden, with its
     * peek height already set for when it is shown.
     */
    var orderOptionSheetBehavior: BottomSheetBehavior<View>? = null
    val viewModel: MainViewModel by viewModels()
    var mapController: MapController? = null
    /**
     * Handle of the polling loop started by listenNearDrivers. That method cancels the old handle
     * before storing a new one, so at most one loop runs from here.
     */
    internal var nearDriversListenJob: Job? = null
    /**
     * Parent job of the two driver-location tasks, so cancelling it in cancelDriverListeners stops
     * both children.
     */
    private var listenDriverLocationJob: Job? = null
    /**
     * Pending one-second update scheduled when the camera goes idle. It is cancelled when the
     * camera starts moving again, so only a camera that rests for a full second updates the sheet
     * and location.
     */
    private var debounceJob: Job? = null
    /**
     * Last back callback registered in onResume. It is removed before the new one is stored, so
     * repeated resumes do not stack callbacks.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    /** ResultLauncher: GPS yoqilganda chaqiriladi */
    private var gpsOnRequest: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Both launchers are created in field initializers because
                // registerForActivityResult has to run before the fragment is created. Only a
                // RESULT_OK answer from the enable-GPS dialog runs GpsOnRequestTask; a refusal
                // does nothing.
                lifecycleScope.launch {
                    GpsOnRequestTask(this@MainScreen).run()
                }
            }
        }

    /** ResultLauncher: Ruxsat berilganida chaqiriladi */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) detectCurrentLocation()
        }

    /**
     * Replaced by a new client on every getCurrentLocation call.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Makes the permission and GPS check in the idle debounce run only once, on the first idle in
     * the INITIAL state.
     */
    private var isCheck: Boolean = true
    /**
     * Created in onCreate with the child fragment manager; reading it before onCreate throws
     * because it is lateinit.
     */
    lateinit var sheetController: BottomSheetController
    /**
     * Stored by setUpUIStateForOrderCreate and setUpUIStateForOrderProgress, and applied again by
     * setUpConnectedNetwork. It is 0 until one of those two methods runs.
     */
    private var lastPeekHeight: Int = 0 // Bo'limni orqaga qaytarish uchun oldingi balandlik
    internal var visited: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Oldingi manzillarni o'chirish, yangi manzillarni birinchi darajasi uchun tayyorlash
        viewModel.clearDestination()

        // Stays INITIAL unless both coordinate arguments are non-blank strings.
        var orderState = OrderState.INITIAL
        // Agar bizga manzil bilan kelish shart bo'lsa
        this.arguments?.let {
            val lat = it.getString("latitude")
            val lng = it.getString("longitude")

            // Manzilni qo'shish va asosiy hollatni Zakazlar variantlari sifatida o'zgartirish
            if (!lat.isNullOrBlank() && !lng.isNullOrBlank()) {
                // isFirst is cleared before the destination is added, marking that the destination
                // came from the arguments.
                viewModel.isFirst = false
                viewModel.addDestination(lat.toDouble(), lng.toDouble())
                orderState = OrderState.ORDER_OPTIONS
            }
        }

        // INITIAL unless the latitude/longitude arguments asked for ORDER_OPTIONS
        viewModel.setOrderState(orderState)
        // BottomSheetController'ni boshlash
        sheetController = BottomSheetController(childFragmentManager)
    }

    /**
     * Builds the view only on the first call. That call creates the map controller with this
     * fragment as its CameraSate listener, binds both sheet behaviors, starts the fragment-long
     * collectors and runs mainSetupUI. Later calls return the kept binding and only add the
     * activity observer again, because onDestroyView removes it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (_binding == null) {
            _binding = ScreenMainBinding.inflate(inflater, container, false)
            mapController = OSMMapController(requireContext(),
                _binding!!.mapLayout.map, cameraSate = this)

            // Must run before mainSetupUI, because setUpBottomSheetBehavior uses both behaviors
            // and they are null until this call.
            initializeBottomSheetBehavior()
            // In the night theme the tiles are shown with inverted colors. onViewCreated applies
            // the same filter again for views that are reused.
            if (requireContext().isNightAppTheme()) {
                binding?.mapLayout?.map?.overlayManager?.tilesOverlay?.setColorFilter(TilesOverlay.INVERT_COLORS)
            }
            // Uses the fragment's scope, not the view's, because this branch runs only once per
            // fragment instance. The collectors start at STARTED and are cancelled at each stop.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectOnCreateView()
                }
            }
            mainSetupUI()
        } else {
            getActivityMethods().addObserver()
        }
        // Added on every view creation and removed in onDestroyView, so the registration follows
        // the view's lifetime.
        sheetBehavior?.addBottomSheetCallback(mainBottomSheetCallback)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with lockDrawer in onDestroyView, so the drawer can only be opened while this
        // view exists.
        getActivityMethods().unLockDrawer()
        if (requireContext().isNightAppTheme()) {
            binding?.mapLayout?.map?.overlayManager?.tilesOverlay?.setColorFilter(TilesOverlay.INVERT_COLORS)
        }

        // Scoped to the view lifecycle, so a new view gets a fresh set of these collectors and the
        // old set ends with the old view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectOnViewCreated()
            }
        }
    }

    /**
     * Asosiy UI ni boshlang'ich sozlash. Bu yerda barcha asosiy komponentlar ishga tushiriladi.
     */
    private fun mainSetupUI() {
        // Paired with removeObserver in onDestroyView; onCreateView adds it again when a kept view
        // is reused.
        getActivityMethods().addObserver()

        // 1. BottomSheetBehavior'ni sozlash
        setUpBottomSheetBehavior()

        // 2. Binding bilan ishlash
        binding?.let { binding ->

            // Manzil sarlavhasiga bosilganda
            binding.mapLayout.yourAddressTitle.setSafeOnClickListener { lifecycleScope.launch { CreateOrderAndShowSearchDialog(this@MainScreen).run() } }

            // Manzil kiritish maydoniga bosilganda
            binding.mapLayout.yourAddressInput.setSafeOnClickListener { lifecycleScope.launch { CreateOrderAndShowSearchDialogAlt(this@MainScreen).run() } }

            // ViewModel orqali foydalanuvchi profilini olish
            viewModel.getUIUserProfile()
            // Starts the unseen-notifications listener with this screen.
            UnseenNotificationsListener(this).listen()
            // ViewModel orqali zakazlarni olish
            viewModel.getAllOrders()

            // Menu va bildirishnoma tugmalariga effekt qo'shish
            binding.mapLayout.menu.addRippleEffect()
            binding.mapLayout.notification.addRippleEffect()

            // Menu tugmasiga bosilganda drawer ochish
            binding.mapLayout.menu.setSafeOnClickListener { getActivityMethods().openDrawer() }

            // Bildirishnoma tugmasiga bosilganda xabarlar ekraniga o'tish
            binding.mapLayout.notification.setSafeOnClickListener { navigate(UmidUserNavigationDirections.toMessages()) }
            binding.mapLayout.ivOpenMarket.setSafeOnClickListener { openMarketApp() }
            // The tag holds the button's last seen visibility value, so the layout listener below
            // acts only when the visibility actually changes, not on every layout pass.
            binding.mapLayout.notification.tag = binding.mapLayout.notification.visibility

            binding.mapLayout.notification.viewTreeObserver.addOnGlobalLayoutListener {
                // Bildirishnoma tugmasi ko'rinishi o'zgarganda o'qilmagan xabarlar hisoblagichini yangilash
                if (binding.mapLayout.notification.tag as Int != binding.mapLayout.notification.visibility) {
                    binding.mapLayout.notification.tag = binding.mapLayout.notification.visibility
                    val count = viewModel.unseenNotificationsCount.value
                    binding.mapLayout.tvUnseenMsgCount.isVisible = binding.mapLayout.notification.isVisible && count > 0
                }
            }
        }

        // 3. Firebase'da token faollashtirish
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // A failed token task is ignored, and no token is sent.
            if (it.isSuccessful)
                viewModel.setToken(it.result)
        }

        // 4. Internet tarmoq holatini kuzatish
        networkObserver.observe(this) { state ->
            if (state.isConnected) {
                // A connected state only acts when isShown is true: it fetches active orders
                // again, draws under the status bar and restores the sheet height.
                if (state.isShown) {
                    viewModel.getActiveOrders()
                    drawUnderStatusBar() // Tarmoq ulanganida statusBar ostida chizish
                    setUpConnectedNetwork()
                }
            } else {
                // Any disconnected state clears the status-bar drawing and shrinks or empties the
                // main sheet, depending on the order state.
                clearDrawUnderStatusBar() // Tarmoq ulangan bo'lmasa statusBar chizishni tozalash
                setUpDisconnectedNetwork()
            }

        }

        // Aktiv zakazlarni olish
        viewModel.getActiveOrders()

        // 5. Pin balandligini o'lchash
        measurePin()
    }

    /**
     * Tries the installed market app first. If the package name is blank, or the package has no
     * launch intent, an exception is thrown so both cases reach the same fallback in the catch
     * block, which opens MARKET_URL with a view intent.
     */
    private fun openMarketApp() {
        try {
            if (Config.MARKET_APP_PACKAGE_NAME.isNullOrBlank()) {
                throw NullPointerException("MARKET_APP_PACKAGE_NAME is null or empty!")
            }
            val launchAppIntent = requireContext().packageManager.getLaunchIntentForPackage(Config.MARKET_APP_PACKAGE_NAME ?: "")
            if (launchAppIntent == null) throw NoSuchElementException("Market app not found for \"${Config.MARKET_APP_PACKAGE_NAME}\"")
            startActivity(launchAppIntent)

        } catch (e: Exception) {
            e.printStackTrace()
            if (!Config.MARKET_URL.isNullOrBlank()) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(Config.MARKET_URL ?: "")
                    )
                )
            } else {
                // With both the package name and the URL blank, nothing opens and only a log line
                // is written.
                loggerE("MARKET_URL is null or empty!")
            }
        }

    }

    /**
     * A null network value counts as disconnected here. For example, before the first update
     * isConnected == true is false, so the disconnected layout is applied.
     */
    private fun setUpNetworkCondition() {
        when (networkObserver.value?.isConnected == true) {
            true -> setUpConnectedNetwork()
            false -> setUpDisconnectedNetwork()
        }
    }

    private fun setUpConnectedNetwork() {
        if (binding?.mapLayout == null) return

        // Restores the height stored in lastPeekHeight, which is 0 if no order-state setup has
        // stored a height yet.
        sheetBehavior?.setPeekHeight(lastPeekHeight, true)
        sheetBehavior?.state = STATE_COLLAPSED
    }

    private fun setUpDisconnectedNetwork() {
        if (binding?.mapLayout == null) return

        // INITIAL and SELECT_LOCATION keep a small peek so the sheet stays visible. Every other
        // state sets the peek to 0.
        when (viewModel.activeOrderState.value) {
            OrderState.INITIAL, OrderState.SELECT_LOCATION -> {
                sheetBehavior?.setPeekHeight(getDimen(R.dimen.bottom_sheet_camera_move_height).toInt(), true)
            }

            else -> sheetBehavior?.setPeekHeight(0, true)
        }

        sheetBehavior?.state = STATE_COLLAPSED
    }

    /**
     * Fragment yaratilganda viewModel orqali oqimlarni kuzatish
     */
    override suspend fun collectFlow() {
        super.collectFlow()

        binding?.let { binding ->
            // Barcha oqimlar STARTED holatida bajarilishi kerak
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectBinding(binding)
            }
        }
    }


    /**
     * Flows that live as long as the fragment, started once from the first onCreateView.
     */
    private suspend fun collectOnCreateView() = coroutineScope {
        binding?.let { collectMainFlows(this@MainScreen, it) }
        launch { collectActiveOrders() }
        launch { RequestCurrentLocationCollector(this@MainScreen).collect() }
        launch { collectRequestWorkDeepLink() }
        launch { SourceLocationCollector(this@MainScreen).collect() }
    }

    /**
     * Flows bound to the current view: the sheet restored for the order state, and the map drawing.
     */
    private suspend fun collectOnViewCreated() = coroutineScope {
        CreateViewOrderStateCollector(this@MainScreen).launch(this)
        launch { ActiveOrderCollector(this@MainScreen).collect(this) }
        launch { ActiveOrderLocationCollector(this@MainScreen).collect() }
        launch { GoDirectionLoadCollector(this@MainScreen).collect() }
        launch { collectCanDraw() }
        launch { collectCabArriveDirectionLoad() }
        launch { collectOrderCreateState(this@MainScreen) }
    }

    /**
     * Flows that write into the binding: the order states and the shown address.
     */
    private suspend fun collectBinding(binding: ScreenMainBinding) = coroutineScope {
        launch { collectOrderStates(this@MainScreen, binding) }
        launch { YourLocationCollector(this@MainScreen, binding).collect() }
    }

    /**
     * "Open Market" rasini chiqarish uchun funksiya.
     */
    internal fun showOpenMarketImg() {
        binding?.let {
            it.mapLayout.ivOpenMarket.isGone = Config.MARKET_URL.isNullOrBlank() && Config.MARKET_APP_PACKAGE_NAME.isNullOrBlank()
            it.mapLayout.ivOpenMarket.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.pulse))
        }
    }

    /**
     * "Open Market" rasini yashirish uchun funksiya.
     */
    internal fun hideOpenMarketImg() {
        binding?.let {
            it.mapLayout.ivOpenMarket.clearAnimation()
            it.mapLayout.ivOpenMarket.isVisible = false
        }
    }

    /**
     * Yaqin haydovchilarni eshitish va ularni ko'rsatib turish uchun coroutine.
     */
    internal fun listenNearDrivers() {
        nearDriversListenJob?.cancel()
        nearDriversListenJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                updateNearDriverLocation()
                delay(4000L)
            }
        }
    }

    /**
     * With no camera target nothing is requested. The tariff id is sent as null when no tariff is
     * selected.
     */
    private fun updateNearDriverLocation() {
        val pos = mapController?.getCameraTargetPosition()
        pos?.let { position ->
            val tariffId = viewModel.selectedTariffState.value?.id
            viewModel.getNearDrivers(tariffId, UILocation(position.latitude, position.longitude))
        }
    }

    /**
     * Yaqin haydovchilarni ko'rsatishni to'xtatish
     */
    internal fun doNotListenNearDrivers() {
        // Cancelling the loop alone would leave the old car markers on the map, so they are
        // removed as well.
        nearDriversListenJob?.cancel()
        mapController?.removeNearCarsMarkers()
    }

    /**
     * UI ni zakaz yaratishga tayyorlash uchun holat orqali ishga tushiriladi
     */
    internal fun setUpUIStateForOrderCreate(isPinVisible: Boolean = true) = binding?.also {
        isVisibleLottiePin(isPinVisible)
        isVisibleLottieSearchAnimation(false)
        it.mapLayout.lottiePin.setMinProgress(0f)
        it.mapLayout.lottiePin.setMaxProgress(1f)
        it.mapLayout.lottiePin.repeatCount = 0
        // Gates the pin animation in onCameraMoveStarted and onCameraIdle.
        viewModel.canPinAnimate = isPinVisible
        sheetBehavior?.state = STATE_COLLAPSED
        mapController?.setMapTouchDetection(true)
        // If there is no sheet behavior, the old stored height is kept.
        lastPeekHeight = sheetBehavior?.peekHeight ?: lastPeekHeight
        setUpNetworkCondition()
        cancelDriverListeners()
        mapController?.removeCab()
    }

    /**
     * UI ni zakaz berGANidan keyin tayyorlash va holat orqali ishga tushiriladi
     */
    internal fun setUpUIStateForOrderProgress() = binding?.also {
        it.mapLayout.yourAddressTitle.isVisible = false
        it.mapLayout.yourAddressInput.isVisible = false
        isVisibleLottiePin(false)
        viewModel.canPinAnimate = false
        sheetBehavior?.state = STATE_COLLAPSED
        lastPeekHeight = sheetBehavior?.peekHeight ?: lastPeekHeight
        setUpNetworkCondition()
    }

    /**
     * LottiePin ko'rinishini o'zgartirish uchun funksiya.
     */
    fun isVisibleLottiePin(isVisible: Boolean) = binding?.also {
        // GONE rather than INVISIBLE, so the pin takes no layout space while hidden.
        it.mapLayout.lottiePin.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * LottieSearchAnimation ko'rinishini o'zgartirish uchun funksiya.
     */
    fun isVisibleLottieSearchAnimation(isVisible: Boolean) = binding?.also {
        it.mapLayout.lottieSearchAnimation.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     *  Xarita chegaralarini o'rnatish
     */
    fun setupMapBounds() {
        mapController?.setUpMapBounds()
    }

    /**
     *  Xarita uchun yo'nalish chizmalarini belgilash
     */
    fun setUpDirections() {
        // Works in two steps. If there are no directions yet but there are destinations,
        // directions are requested. Otherwise markers and lines are drawn only when canDraw is
        // true and directions exist; if neither branch applies, nothing happens.
        if (viewModel.uiDirectionState.value == null && !viewModel.destinationLocations.value.isNullOrEmpty()) {
            viewModel.getGoDirection()
        } else if (viewModel.canDraw.value == true && viewModel.uiDirectionState.value != null) {
            mapController?.setMarkers(viewModel.destinationLocations.value)
            // The exit polyline is drawn unless the active order is in CAR_ARRIVED or IN_PROGRESS.
            // For example, an order in CAR_ACCEPTED still gets the exit line.
            mapController?.drawGoDirectionPolyLines(
                uiDirection = viewModel.uiDirectionState.value!!,
                sourceLocation = viewModel.sourceLocation.value,
                destinationLocations = viewModel.destinationLocations.value,
                drawExitPolyline = viewModel.activeOrder.value?.state != OrderState.CAR_ARRIVED.value && viewModel.activeOrder.value?.state != OrderState.IN_PROGRESS.value
            )

        }
    }

    /**
     *  Xizmatni yoqish / o'chirish funksiyasi
     */
    internal fun toggleService(on: Boolean) {
        loggerD("bbb toggleService: $on")
        val intent = Intent(requireActivity(), OrderStateService::class.java)
        if (on) {
            val notificationManager =
                requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val areNotificationsEnabled =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) notificationManager.areNotificationsEnabled() else true
            if (!areNotificationsEnabled) return
            if (!isMyServiceRunning(OrderStateService::class.java)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireContext().startForegroundService(intent)
                } else {
                    requireContext().startService(intent)
                }
            }
        } else {
            requireContext().stopService(intent)
        }
    }

    /**
     *  Berilgan servis ishlayotganini tekshirish
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        // Matches by class name against the running-services list. On newer platforms that list
        // only holds the caller's own services, which still includes this app's service.
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * BottomSheetBehaviorni sozlash.
     */
    private fun setUpBottomSheetBehavior() {

        sheetBehavior?.state = STATE_COLLAPSED
        // The main sheet starts collapsed at the recent-search peak height and cannot be hidden.
        sheetBehavior?.setPeekHeight(getDimen(R.dimen.recent_search_peak_height_expanded).toInt(), true)
        sheetBehavior?.isHideable = false

        orderOptionSheetBehavior?.isHideable = true
        orderOptionSheetBehavior?.setPeekHeight(0, true)
        // The order-options container stays INVISIBLE while its behavior is first collapsed with
        // peek 0. It is made VISIBLE just before the sheet is hidden, and only then gets its real
        // peek height for later use.
        binding?.orderOptionsBottomSheetContainer?.visibility = View.INVISIBLE

        orderOptionSheetBehavior?.state = STATE_COLLAPSED
        binding?.orderOptionsBottomSheetContainer?.visibility = View.VISIBLE
        orderOptionSheetBehavior?.state = STATE_HIDDEN
        orderOptionSheetBehavior?.setPeekHeight(getDimen(R.dimen.bottom_sheet_order_options).toInt(), true)

    }

    /**
     *  BottomSheetBehavior'larni binding orqali olish
     */
    private fun initializeBottomSheetBehavior() = binding?.also {
        // BottomSheetBehavior.from throws if the view's layout params do not carry a
        // BottomSheetBehavior, so both containers must be set up that way in the layout.
        sheetBehavior = BottomSheetBehavior.from(it.bottomSheetContainer.root)
        orderOptionSheetBehavior = BottomSheetBehavior.from(it.orderOptionsBottomSheetContainer)
    }

    /**
     * Asosiy BottomSheet sirpanganda uning ichidagi scrollni boshiga qaytaradi
     */
    private val mainBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        // On any slide short of fully expanded, the sheet content scrolls back to the top. For
        // example, at offset 0.6 with scrollY 240 it jumps to 0; at offset 1 nothing changes.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset == 1f) return
            binding?.let {
                if (it.bottomSheetContainer.root.scrollY != 0) it.bottomSheetContainer.root.scrollTo(0, 0)
            }
        }
    }

    /**
     * Taksi yo'nalishini qayta chizish kerakligini masofa bo'yicha aniqlash
     */
    private fun prepareDrawCabDirectionState(cabLocation: GeoPoint) {
        // The first fix becomes the reference point and marks the cab as first. After that, a fix
        // counts only if it is at least 100 m from the reference; that moves the reference and
        // sets isCabFirst. For example, a 60 m move gives false and keeps the reference, and a
        // later fix 120 m from it gives true.
        if (mapController?.lastUpdatedCabDirectionLoc == null) {
            mapController?.lastUpdatedCabDirectionLoc = cabLocation
            mapController?.isCabFirst = true
        } else {
            // Falls back to 0.0 when there is no controller, which counts as not moved.
            val distance = mapController?.lastUpdatedCabDirectionLoc?.distanceToAsDouble(cabLocation) ?: 0.0
            if (distance >= 100.0)
                mapController?.lastUpdatedCabDirectionLoc = cabLocation
            mapController?.isCabFirst = distance >= 100.0
            loggerD("-> lastUpdateLoc = ${mapController?.lastUpdatedCabDirectionLoc}; distance = $distance")
        }
    }

    /**
     * Driver locationlarini bir joyda to'plash
     */
    internal fun listenDriverLocation() {
        // Cancels any earlier listeners before starting two child tasks under one parent. The
        // parent is in the fragment's scope, not the view's.
        cancelDriverListeners()
        listenDriverLocationJob = lifecycleScope.launch {
            launch { ObserveDriverLocationTask(this@MainScreen).run() }
            launch { RequestDriverLocationTask(this@MainScreen).run() }
        }
    }

    /**
     * Haydovchini kuzatishni to'xtatish
     */
    internal fun cancelDriverListeners() {
        listenDriverLocationJob?.cancel()
        // removeObserver on LiveData has no effect if this observer is not registered.
        Variables.driverLocations.removeObserver(driverLocationObserver)
    }

    /**
     * Xabarlarni o'chirish uchun ishlov beruvchi
     */
    internal fun deleteNotification() {
        // Cancels only the notification with the new-message id; other notifications stay.
        val notifyManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This cancels the chat message notification.
        notifyManager.cancel(OrderNotificationManager.NEW_MESSAGE_NOTIFICATION_ID)
    }

    /**
     * The map is keyed by order id, and only the entry for the active order is used; a null map or
     * a missing id is ignored. Arrival directions are requested only when the cab counts as first
     * and the order is CAR_ACCEPTED. The flag is then cleared, so the next request waits for
     * another 100 m move. The cab marker is updated on every fix.
     */
    internal val driverLocationObserver = Observer<HashMap<String, UICabLocation>?> { cabLocations ->
        val activeOrder = viewModel.activeOrder.value
        cabLocations?.get(activeOrder?.id)?.also { details ->
            prepareDrawCabDirectionState(GeoPoint(details.latitude, details.longitude))
            loggerD("-> driverLocationObserver CALLED; isCabFirst = ${mapController?.isCabFirst}")
            if (mapController?.isCabFirst == true && viewModel.activeOrder.value?.state == OrderState.CAR_ACCEPTED.value) {
                viewModel.getCabArriveDirections(details.latitude, details.longitude)
                mapController?.isCabFirst = false
            }
            mapController?.let { controller ->
                controller.updateCabLocation(uiCabLocation = details, DriverLocationMarkerListener(screen = this, controller = controller), selectedCarMapStyle = viewModel.activeOrder.value?.tariffMapImage.orEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(R.color.transparent, !requireContext().isNightAppTheme())
        binding?.let {
            // Only a known disconnected state takes the first branch. A null value or
            // UNINITIALIZED is treated as connected, unlike in setUpNetworkCondition.
            if (networkObserver.value?.isConnected == false && networkObserver.value != NetworkState.UNINITIALIZED) {
                clearDrawUnderStatusBar()
                setUpDisconnectedNetwork()
            } else {
                drawUnderStatusBar()
                setUpConnectedNetwork()
            }

            // Registered with this fragment as the lifecycle owner, so the dispatcher drops it
            // when the fragment is destroyed. Each resume swaps in a new callback.
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // An open drawer takes priority: back only closes it and the order state is
                    // left unchanged.
                    if (this@MainScreen.getActivityMethods().isDrawerOpen()) {
                        this@MainScreen.getActivityMethods().closeDrawer()
                        return
                    }

                    when (viewModel.activeOrderState.value) {
                        OrderState.INITIAL -> {
                            // In INITIAL the callback disables itself and dispatches back again,
                            // so the activity handles it. It stays disabled until the next
                            // onResume registers a fresh callback.
                            if (isEnabled) {
                                isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        }

                        OrderState.SELECT_LOCATION -> {
                            // SELECT_LOCATION goes back to the order options when destinations
                            // exist, otherwise to the start.
                            if (!viewModel.destinationLocations.value.isNullOrEmpty()) {
                                viewModel.setOrderState(OrderState.ORDER_OPTIONS)
                            } else {
                                viewModel.setOrderState(OrderState.INITIAL)
                            }
                        }

                        OrderState.ORDER_OPTIONS -> {
                            viewModel.setOrderState(OrderState.INITIAL)
                        }

                        OrderState.COMPLETED -> {
                            // A completed order is passed to insert with its id and two null
                            // values, then deleted. The state is reset and the map is invalidated
                            // so it redraws without the finished order.
                            viewModel.activeOrder.value?.also {
                                viewModel.insert(it.id, null, null)
                            }
                            viewModel.deleteOrder()
                            viewModel.setOrderState(OrderState.INITIAL)
                            it.mapLayout.map.invalidate()
                        }

                        OrderState.CREATED, OrderState.SEARCHING_DRIVERS, OrderState.CAR_ACCEPTED,
                        OrderState.CAR_ARRIVED, OrderState.IN_PROGRESS, OrderState.CANCELLED -> {
                            // Every in-flight or cancelled state only moves the screen back to
                            // INITIAL here.
                            viewModel.setOrderState(OrderState.INITIAL)
                        }

                        else -> {}
                    }
                }
            }.also { callback ->
                backPressedCallback?.remove()
                backPressedCallback = callback
            })
        }
    }

    override fun onStop() {
        super.onStop()
        setDefaultStatusBarColor()
        // The status-bar drawing is cleared only when a view exists.
        if (view != null) clearDrawUnderStatusBar()
    }

    /**
     * Pin balandligini o'lchash usuli
     */
    private fun measurePin() = binding?.also {
        // post waits until the pin has been laid out, so measuredHeight is set. Heights of 100 or
        // less are ignored. For example, 180 gives (180 / 36) * 10 = 50 as the pick height.
        it.mapLayout.lottiePin.post {
            val height = it.mapLayout.lottiePin.measuredHeight
            if (height > 100) viewModel.setPickHeight(((height.toDouble() / 36) * 10).toInt())
        }
    }

    /**
     * Joriy lokatsiyani aniqlash
     */
    fun detectCurrentLocation(isMoveCamera: Boolean = true) {

        // Ruxsat berilgan holatimi tekshirib ko'rash
        if (isLocationGranted) {

            // GPS yoniq yoki yo'qligini tekshirib ko'rish
            if (isGPSOn) {

                // So'ralgan holat bo'yicha kamerani kerakli joyga qo'yib berish
                if (isMoveCamera) {

                    // CALL getCurrentLocation()
                    getCurrentLocation()
                }
            } else {

                // Foydalanuvchidan GPS xizmatini yoqishni so'rash
                requestGPSOn(gpsOnRequest)
            }
        } else {

            // CALL requestPermissionLauncher
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Joriy lokatsiyani olib, kamerani unga ko'chiruvchi usul
     */
    internal fun getCurrentLocation() {

        // Uses balanced-power accuracy. The cancellation token source is not kept, so the request
        // cannot be cancelled from here. A successful but null result returns silently, while a
        // failed task launches the permission request again.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())

        try {

            // FusedLocationProviderClient provayderi yordamida joriy lokatsiyani olish
            fusedLocationProviderClient?.getCurrentLocation(
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token
            )?.apply {
                addOnCompleteListener {

                    // Agar jarayon muvaffaqiyatli bulsa
                    if (isSuccessful) {

                        // Natijani olish yoki null bo'lsa chiqish
                        val location = result ?: return@addOnCompleteListener

                        // Kamerani yangi lokatsiyaga ko'chirish
                        mapController?.moveCamera(
                            LatLng(location.latitude, location.longitude)
                        )

                        // Aktiv zakaz bo'lmasa, xarita sozlamalarini yangilash
                        if (viewModel.activeOrder.value?.id == "-1") mapController?.setUpMapOptions(true)
                    } else {

                        // CALL requestPermissionLauncher
                        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kamerani harakatlanishi boshlanganini xabar qiluvchi metod.
     */
    override fun onCameraMoveStarted(map: Int) {
        // Sends a signal to the view model and shows the checking text. If pin animation is
        // allowed, the pin loops over part of its animation until the camera goes idle.
        lifecycleScope.launch { viewModel.onCameraMoveStartCalled.send(Unit) }
        binding?.let {
            it.mapLayout.yourAddressInput.setText(getString(R.string.checking))
            if (viewModel.canPinAnimate) lottiePinAnimate(0.112f, 0.61f, LottieDrawable.INFINITE)
        }
    }

    /**
     * Kamerani harakatlanishi tugaganini xabar qiluvchi metod.
     */
    override fun onCameraIdle() {
        // Plays the pin once over its full range and, through repeatCount 0, schedules the
        // one-second sheet and location update.
        if (viewModel.canPinAnimate) lottiePinAnimate()
    }

    /**
     * Pin animatsiyasini va BottomSheet balandligini boshqarish.
     * @param minProgress Animatsiya boshlanishida foiz.
     * @param maxProgress Animatsiya tugalanishida foiz.
     * @param repeatCount Takrorlanishlar soni.
     */
    private fun lottiePinAnimate(minProgress: Float = 0f, maxProgress: Float = 1f, repeatCount: Int = 0) = binding?.also {
        it.mapLayout.lottiePin.setMinProgress(minProgress)
        it.mapLayout.lottiePin.setMaxProgress(maxProgress)
        it.mapLayout.lottiePin.repeatCount = repeatCount
        // INFINITE comes from a camera move: it cancels any pending update and, in INITIAL or
        // SELECT_LOCATION, shrinks the sheet to the camera-move height. 0 comes from idle: after
        // 1000 ms, and only while connected, it sets the state's peek height and stores the camera
        // target. Other values only change the progress range.
        when (repeatCount) {
            LottieDrawable.INFINITE -> {
                debounceJob?.cancel()
                when (viewModel.activeOrderState.value) {
                    OrderState.INITIAL, OrderState.SELECT_LOCATION -> {
                        sheetBehavior?.setPeekHeight(getDimen(R.dimen.bottom_sheet_camera_move_height).toInt(), true)
                        sheetBehavior?.state = STATE_COLLAPSED
                    }

                    else -> {}
                }
            }
            0 -> {
                debounceJob = lifecycleScope.launch {
                    delay(1000)
                    if (networkObserver.value?.isConnected == true) when (viewModel.activeOrderState.value) {
                        OrderState.ORDER_OPTIONS -> {
                            sheetBehavior?.setPeekHeight(getDimen(R.dimen.order_options_peak_height_expanded).toInt(), true)
                            setCameraLocation()
                        }

                        OrderState.INITIAL -> {
                            sheetBehavior?.setPeekHeight(getDimen(R.dimen.select_address_default_height).toInt(), true)
                            setCameraLocation()
                            // The one-time check uses isMoveCamera false, so the camera stays
                            // where the user left it.
                            if (isCheck) {
                                detectCurrentLocation(false)
                                isCheck = false
                            }
                        }

                        OrderState.SELECT_LOCATION -> {
                            sheetBehavior?.setPeekHeight(getDimen(R.dimen.select_address_default_height).toInt(), true)
                            setCameraLocation()

                        }

                        else -> {}
                    }
                }
            }
        }
        // Proverka na to, animatsiya idet ili net?
        if (!it.mapLayout.lottiePin.isAnimating) it.mapLayout.lottiePin.playAnimation()
    }

    /**
     * Kamerani kerakli joyga qo'yish metodi.
     */
    fun setCameraLocation() = binding?.also {
        val pos = mapController?.getCameraTargetPosition()
        pos?.also { position ->
            if (position.latitude != 0.0 || position.longitude != 0.0) {
                if (viewModel.selectLocationState == SelectLocationState.YOUR_LOCATION && Variables.canGetSourceLocation) {
                    it.loggerD("-> setYourLocation CALLED")
                    viewModel.setYourLocation(position.latitude, position.longitude)
                    viewModel.updateUserLocation(UILocation(position.latitude, position.longitude))

                }
                viewModel.setSelectionLocation(position.latitude, position.longitude)
                it.mapLayout.yourAddressInput.setText(getString(R.string.swipe_to_move_map))
            }
        }
    }

    override fun onMapReady() {
    }

    /**
     * Ekrini yo'qotishda barcha qiymatlarni tozalash uchun metod
     */
    override fun onDestroyView() {
        // Called before super, while the view still exists. The observer removal, drawer lock and
        // sheet callback removal undo what onCreateView and onViewCreated added.
        viewModel.setOnMapFromNetwork(false)
        super.onDestroyView()
        getActivityMethods().removeObserver()
        getActivityMethods().lockDrawer()
        sheetBehavior?.removeBottomSheetCallback(mainBottomSheetCallback)
        // Clears the arguments, so the coordinates read in onCreate are not seen by later reads of
        // this bundle.
        this.arguments?.clear()
    }

}
