/*
 * Hosts the main screen: a drawer layout around a navigation host fragment, a drawer menu built
 * from localized strings, and in-app update handling through Play Core. onCreate inflates the
 * binding, hands the host's NavController to the Navigator, and reacts to each language emission
 * by rewriting the locale and rebuilding the menu. It then starts the update check. onResume
 * restarts the collectors that copy the token into Constants.TOKEN, handle unauthorized signals,
 * badge the support item and fill the drawer header. Fragments reach the drawer, navigation and
 * network banner through the ActivityMethods overrides.
 */
package uz.unical.umid.auth.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import uz.unical.umid.auth.databinding.ActivityMainBinding
import uz.unical.umid.auth.ui.activity.adapters.DrawerMenuAdapter
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseActivity
import uz.unical.umid.core.utils.isNightAppTheme
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.NavigationItemTypes
import uz.unical.umid.domain.data.enums.main.NetworkState
import uz.unical.umid.domain.data.model.main.navigation.DrawerData
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ActivityMethods
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.addOnSlideListener
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.navigation.Direction
import uz.unical.umid.navigation.NavigableDirection
import uz.unical.umid.navigation.Navigator
import uz.unical.umid.network.utils.Constants

/**
 * Implements both NavigableDirection and ActivityMethods, so every drawer, navigation and
 * network-banner request from fragments ends up in this one activity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NavigableDirection, ActivityMethods {
    /**
     * Gets its NavController in onCreate, so navigation requests are routed through the host
     * fragment found there.
     */
    private val navigator = Navigator()
    internal val viewModel by viewModels<ActivityViewModel>()

    /**
     * Nullable so that every use goes through safe calls, and any call made while it is still null
     * does nothing.
     */
    internal var binding: ActivityMainBinding? = null
    internal val drawerMenuAdapter = DrawerMenuAdapter()

    @Inject
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Assigned in updateChecker, which onCreate calls; onDestroy unregisters it and so depends on
     * onCreate having reached that call.
     */
    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener
    @Inject
    lateinit var playServiceExecutor: Executor
    private lateinit var navController: NavController
    /**
     * Keeps addObserver from registering the network observer twice. removeObserver resets it to
     * false.
     */
    private var isObserved = false
    private var jobNetworkObserver: Job? = null
    /**
     * Holds the parent of all onResume collectors so the next onResume can cancel them as a group.
     */
    private var jobResumeCollectors: Job? = null

    //region == Network Observer == //
    @Inject
    lateinit var networkObserver: ConnectivityLiveData
    //endregion

    companion object {
        /**
         * Passed to startUpdateFlowForResult in both the onCreate check and the onResume check.
         */
        const val REQUEST_UPDATE_CODE = 1
        const val TAG = "MainActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        Variables.isFirstMainActivity = false
        binding = ActivityMainBinding.inflate(layoutInflater)
        binding?.run { setContentView(root) }
        // The drawer starts locked closed and stays that way until unLockDrawer is called.
        lockDrawer()
        navController =
            (supportFragmentManager.findFragmentById(uz.unical.umid.auth.R.id.fragment_container) as NavHostFragment).navController
        navigator.navController = navController
        setUpNavigation()
        binding?.run {
            drawerLayout.profileImg.setSafeOnClickListener {
                root.close()
                navigate(Direction.Profile)
            }
            // Moves the main content sideways as the drawer slides. For example, a value of 0.5
            // gives 10 pixels, and a zero duration applies the shift at once.
            root.addOnSlideListener { percent ->
                layoutMainContainer.root.animate()
                    .translationX(percent * 20f)
                    .setDuration(0)
                    .start()
            }
        }
        // Loads the profile that the uiUserProfile collector started in onResume uses to fill the
        // drawer header.
        viewModel.getUIUserProfile()
        lifecycleScope.launch {
            // collectLatest drops an unfinished update when a newer language arrives. The menu is
            // rebuilt so its titles come from the new strings.
            viewModel.appLanguage.collectLatest { language ->
                Constants.LANG = language.langCode
                val locale = Locale(language.langCode)
                Locale.setDefault(locale)
                val config = resources.configuration
                config.setLocale(locale)
                // Must run before setUpNavigation and getString below, or those would still read
                // strings in the previous language.
                resources.updateConfiguration(config, resources.displayMetrics)
                setUpNavigation()
                Constants.unknownLocation = getString(R.string.unknown_location)
            }
        }
        updateChecker()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(R.color.background_color, !isNightAppTheme())
        // Without this cancel, every pause and resume cycle would add another set of collectors
        // next to the old ones.
        jobResumeCollectors?.cancel()
        jobResumeCollectors = lifecycleScope.launch {
            launch {
                viewModel.token.collect {
                    Constants.TOKEN = it
                }
            }
            launch {
                // receiveAsFlow hands each signal to exactly one collector. After logOut, the loop
                // checks every 200 ms until the token is null and the profile's first name is
                // blank, and only then opens Auth. Signals that arrive in the meantime wait until
                // this one finishes, because collect handles them one at a time.
                Constants.unauthorizedListener.receiveAsFlow().collect {
                    viewModel.logOut(this@MainActivity)
                    while (true) {
                        delay(200)
                        if (Constants.TOKEN == null && viewModel.uiUserProfile.value?.firstName.isNullOrBlank()) {
                            navigate(Direction.Auth)
                            break
                        }
                    }
                }
            }
            launch {
                viewModel.receiveMessage.collect {
                    // Each received message updates the support row in the drawer list.
                    drawerMenuAdapter.notifySupportItem(it)
                }
            }
            launch {
                viewModel.uiUserProfile.collectLatest {
                    it?.also {
                        binding?.run {
                            // Uses the placeholder image when the avatar is null or blank, so an
                            // earlier user's picture does not stay visible.
                            if (it.avatar.isNullOrBlank()) {
                                drawerLayout.profileImg.setImageResource(R.drawable.ic_avatar_placeholder)
                            } else {
                                drawerLayout.profileImg.loadFromServer(it.avatar)
                            }
                            // The name is shown last name first, separated by a single space.
                            drawerLayout.nameTv.text = it.lastName + " " + it.firstName
                            drawerLayout.numberTv.text = it.phoneNumber
                        }
                    }
                }
            }
        }
        // Runs on every resume, so an update that finished downloading in the background still
        // shows the restart snackbar. It also picks up an immediate update that is already in
        // progress. The callback runs on playServiceExecutor.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(playServiceExecutor) { appUpdateInfo ->
            // Checks that the platform will allow the specified type of update.
            when {
                // The branches are exclusive. When IMMEDIATE is allowed and no immediate update is
                // in progress, only the downloaded check runs.
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) &&
                        appUpdateInfo.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        updaterDownloadCompleted()
                    }
                }
                // Reached only when the first branch failed because an immediate update is already
                // in progress, so the immediate flow is shown again.
                appUpdateInfo.updateAvailability() ==
                        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        REQUEST_UPDATE_CODE
                    )
                }
            }
        }
    }

    override fun navigate(direction: Direction, args: Any?) {
        navigator.navigate(direction, args)
    }

    /**
     * Sets the adapter and submits a fresh list each time it is called. It is called once in
     * onCreate and again after every language change. It returns the binding, or null if there is
     * none.
     */
    internal fun setUpNavigation() = binding?.apply {
        drawerLayout.recycler.adapter = drawerMenuAdapter
        drawerMenuAdapter.submitList(
            listOf(
                DrawerData(
                    type = NavigationItemTypes.PAYMENT,
                    title = getString(R.string.payment)
                ),
                DrawerData(
                    type = NavigationItemTypes.SAFETY,
                    title = getString(R.string.security),
                    endBadge = R.drawable.ic_shield_grey
                ),
                DrawerData(
                    type = NavigationItemTypes.MY_ADDRESSES,
                    title = getString(R.string.my_addresses)
                ),
                DrawerData(
                    type = NavigationItemTypes.ORDER_HISTORY,
                    title = getString(R.string.order_history)
                ),
                DrawerData(
                    type = NavigationItemTypes.SETTINGS,
                    title = getString(R.string.settings)
                ),
                DrawerData(
                    type = NavigationItemTypes.SUPPORT,
                    title = getString(R.string.support),
                    endBadge = R.drawable.ic_operator_headphone
                ),
                DrawerData(
                    type = NavigationItemTypes.ABOUT,
                    title = getString(R.string.about_us)
                )
            )
        )
        // Types not listed here do nothing. The drawer closes after any click, whether or not it
        // led anywhere.
        drawerMenuAdapter.setOnClickListener {
            when (it.type) {
                NavigationItemTypes.PAYMENT -> navigate(Direction.PaymentMethod)
                NavigationItemTypes.SAFETY -> navigate(Direction.Safety)
                NavigationItemTypes.MY_ADDRESSES -> navigate(Direction.MyAddresses)
                NavigationItemTypes.ORDER_HISTORY -> navigate(Direction.OrderHistory)
                NavigationItemTypes.SUPPORT -> navigate(Direction.Support)
                NavigationItemTypes.SETTINGS -> navigate(Direction.Settings)
                NavigationItemTypes.ABOUT -> navigate(Direction.About)
                else -> {}
            }
            root.close()
        }
    }

    override fun openDrawer() {
        binding?.root?.open()
    }

    override fun closeDrawer() {
        binding?.root?.close()
    }

    override fun lockDrawer() {
        binding?.root?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun unLockDrawer() {
        binding?.root?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun openMessages() {
        navigate(Direction.Messages)
    }

    override fun openNewsDetail() {
        navigate(Direction.NewsDetail)
    }

    /**
     * Returns false while there is no binding.
     */
    override fun isDrawerOpen(): Boolean = binding?.root?.isOpen ?: false

    /**
     * Only CONNECTED_SHOWN and DISCONNECTED change the error banner; other states leave it as it
     * is. Nothing is observed if infoLayout is null. The observer is tied to this activity's
     * lifecycle.
     */
    override fun addObserver() {
        if (!isObserved) {
            jobNetworkObserver = lifecycleScope.launch {
                isObserved = true
                binding?.run {
                    this.layoutMainContainer.run {
                        this.infoLayout?.run {
                            networkObserver.observe(this@MainActivity) { state ->
                                when (state) {
                                    NetworkState.CONNECTED_SHOWN -> {
                                        errorLayout.isVisible = false
                                    }
                                    NetworkState.DISCONNECTED -> {
                                        errorLayout.isVisible = true
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The listener is registered before the availability check, so install progress from an update
     * flow started here is reported. DOWNLOADED shows the restart snackbar, and INSTALLED
     * unregisters the listener.
     */
    private fun updateChecker() {
        installStateUpdatedListener = InstallStateUpdatedListener { installState ->
            when (installState.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    Log.d(TAG, "Downloaded")
                    updaterDownloadCompleted()
                }
                InstallStatus.INSTALLED -> {
                    Log.d(TAG, "Installed")
                    appUpdateManager.unregisterListener(installStateUpdatedListener)
                }
                else -> {
                    Log.d(TAG, "installStatus = ${installState.installStatus()}")
                }
            }
        }

        appUpdateManager.registerListener(installStateUpdatedListener)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Starts an immediate update only when an update is available and immediate updates are
        // allowed. If an update is available but not allowed, nothing happens. Any other
        // availability is only logged.
        appUpdateInfoTask.addOnSuccessListener(playServiceExecutor) { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        REQUEST_UPDATE_CODE
                    )
                }
            } else {
                Log.d(TAG, "updateAvailability = ${appUpdateInfo.updateAvailability()}")
            }
        }
    }

    /**
     * The snackbar stays visible until the user presses restart, which calls completeUpdate to
     * install the downloaded update.
     */
    private fun updaterDownloadCompleted() {
        binding?.run {
            val snackbar = Snackbar.make(
                root,
                getString(R.string.an_update_has_just_been_downloaded),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(getString(R.string.restart)) { appUpdateManager.completeUpdate() }
            snackbar.show()
        }
    }

    /**
     * Removes every observer this activity holds on networkObserver and clears the flag, so a
     * later addObserver can register again.
     */
    override fun removeObserver() {
        jobNetworkObserver?.cancel()
        networkObserver.removeObservers(this)
        isObserved = false
    }

    override fun onDestroy() {
        // Unregisters before the superclass teardown so the update listener does not outlive the
        // activity.
        appUpdateManager.unregisterListener(installStateUpdatedListener)
        super.onDestroy()
    }
}
