/*
 * Robolectric tests that drive the app shell from launch through AppStart: geo links passed
 * through ReceiveIntentActivity, the offline banner fed by shadowed ConnectivityManager callbacks,
 * the drawer's rows, the update check on resume, and two routes to a log-out. freshInstall wipes
 * the datastores, the token and any pending map point before every test, so each one starts as a
 * first run. Most tests get a signed-in MainActivity from AppStart().signedIn, poll conditions
 * with waitUntil instead of sleeping, and end with close(). Both log-out tests finish in
 * loggedOut, which checks what is wiped and what is kept.
 */
package uz.unical.umid.auth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.annotation.Config
import uz.unical.umid.auth.ui.activity.MainActivity
import uz.unical.umid.database.db.MainDB
import uz.unical.umid.database.db.entity.EntityAddress
import uz.unical.umid.database.db.entity.EntityRate
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.extra.ui.settings.dialogs.LogOutDialog
import uz.unical.umid.navigation.Direction
import uz.unical.umid.auth.ui.activity.ReceiveIntentActivity
import uz.unical.umid.datastore.data.DataStoreManager
import uz.unical.umid.datastore.data.SafetyDataStoreManager
import uz.unical.umid.datastore.data.UserProfileDataStoreManager
import uz.unical.umid.datastore.data.UserSettingsDataStoreManager
import uz.unical.umid.datastore.local_data_source.plugs.DatastorePlug
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.network.utils.Constants
import uz.unical.umid.start.AppStart
import uz.unical.umid.extra.R as extra_R
import uz.unical.umid.main.R as main_R

/** Jobs of the app shell: geo link, drawer, offline banner, in-app update, log out. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    /**
     * The Robolectric application; every datastore manager, the database and the connectivity
     * service in these tests come from it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on first use from the four datastore managers; freshInstall clears it, and the log-out
     * checks read the language and profile through it.
     */
    private val datastore by lazy {
        DatastorePlug(DataStoreManager(app), UserSettingsDataStoreManager(app), UserProfileDataStoreManager(app), SafetyDataStoreManager(app))
    }

    /**
     * runBlocking makes the suspend clears finish before the test body starts.
     */
    @Before
    fun freshInstall() = runBlocking {
        // The datastores are process-wide: each test starts as a first run.
        DataStoreManager(app).clearAll()
        datastore.clearAll()
        // The token and the pending geo point are static fields, so a previous test's session or
        // link point would otherwise still be set.
        Constants.TOKEN = null
        Variables.openLatLng = null
    }

    /**
     * Runs every task queued on the paused main looper, so posted work such as an activity start
     * or a LiveData update has landed before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun linkShapesThatCarryNoPointJustOpenTheApp() {
        Variables.openLatLng = null
        // The cold-start flag is set, as in the geo test below where a point is handed on, so
        // these shapes are checked on the path that would hand one on.
        Variables.isFirstMainActivity = true
        // A bare geo:0,0, an https link, and a geo link whose query is text rather than
        // coordinates.
        for (uri in listOf("geo:0,0", "https://example.com/?q=41.3,69.2", "geo:0,0?q=Tashkent")) {
            val link = Robolectric.buildActivity(ReceiveIntentActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
            idle()
            // The uri is the failure message, so a failing assertion names the link shape that
            // broke.
            assertEquals(uri, "uz.unical.umid.auth.ui.activity.MainActivity", shadowOf(link.get()).nextStartedActivity?.component?.className)
            assertTrue(uri, link.get().isFinishing)
        }
        // None of the three shapes may leave a point behind for the map.
        assertNull(Variables.openLatLng)
    }

    @Test
    fun offlineBannerShowsOnLossAndHidesOnReturn() {
        val start = AppStart().signedIn("+998901301003")
        val manager = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Taken once; only its visibility is polled afterwards.
        val banner = start.activity.binding!!.layoutMainContainer.infoLayout.errorLayout
        start.activity.addObserver() // MainScreen calls it too; the flag keeps one observer
        // The app registers its callback asynchronously; a callback fired before this point would
        // reach nobody.
        start.waitUntil(what = "the network callback") { manager.networkCallbacks.isNotEmpty() }
        // One Network handle is reused, so the app sees the same network lost and then regained.
        val network = ShadowNetwork.newInstance(1)
        manager.networkCallbacks.forEach { it.onAvailable(network) }
        idle()
        // The first availability after start does not show the banner.
        assertFalse(banner.visibility == View.VISIBLE)
        // The loss must show the banner; the next availability must hide it again.
        manager.networkCallbacks.forEach { it.onLost(network) }
        start.waitUntil(what = "the banner") { banner.visibility == View.VISIBLE }
        manager.networkCallbacks.forEach { it.onAvailable(network) }
        start.waitUntil(what = "the banner hidden") { banner.visibility != View.VISIBLE }
        start.close()
    }

    @Test
    fun updateCheckFailsQuietlyWithoutAStoreAndTheAppGoesOn() {
        // No sign-in, so the app stops on the language screen.
        val start = AppStart()
        start.waitUntil(what = "the language screen") { start.destination == R.id.languageScreen }
        // Pausing and resuming runs the activity's resume path again, where the test's name places
        // the update check; the activity must keep running on the same screen.
        start.controller.pause().resume()
        idle()
        assertFalse(start.activity.isFinishing)
        assertEquals(R.id.languageScreen, start.destination)
        start.close()
    }

    /**
     * Looked up on every access through the MainDB singleton, the same instance the app uses.
     */
    private val db get() = MainDB.getInstance(app)
    /**
     * Reads the stored token once, blocking, straight from the datastore the app writes.
     */
    private fun token() = runBlocking { DataStoreManager(app).token.first() }
    /**
     * Converts the view model's points to LatLng so a list of points can be compared with
     * listOf(LatLng(...)) by equality.
     */
    private val MainScreen.destinations get() = viewModel.destinationLocations.value.map { LatLng(it.latitude, it.longitude) }

    /** Draws the window once, as a display frame would: the drawer's slide moves on in its draw pass. */
    private fun AppStart.frame() = activity.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }

    /** Waits for the login flow after a log-out; back there does not lead to the map. */
    private fun AppStart.loggedOut(language: String) {
        // Either screen may follow a log-out; the first argument gives this wait a longer limit
        // than the default.
        waitUntil(30, "the login flow") { destination == R.id.loginScreen || destination == R.id.languageScreen }
        runBlocking {
            // The token is written as an empty string, not removed.
            assertEquals("", DataStoreManager(app).token.first())
            assertTrue(datastore.userProfile.first().firstName.isNullOrBlank())
            // Orders, rates and addresses must all be gone from Room; orders are read from a flow,
            // addresses from a list that may be null.
            assertTrue(db.daoOrder().getAll().first().isEmpty())
            assertTrue(db.daoRate().getAll().isEmpty())
            assertTrue(db.daoAddress().getAll().isNullOrEmpty())
            // The language chosen before the log-out survives it.
            assertEquals(language, datastore.language.first().langCode)
        }
        // Back from the login flow must not return to the map of the ended session.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertNotEquals(main_R.id.mainScreen, destination)
    }

    @Test
    fun geoLinkWithAPointOpensTheMapWithItAsTheDestination() {
        // Signs in and closes, so the session stays stored for the MainActivity started below.
        AppStart().signedIn("+998913101001").close()
        // A link that starts the app (a new process: no MainActivity yet) hands the point on to the map.
        Variables.isFirstMainActivity = true
        // The point is only in the query, as 41.31,69.28.
        val cold = Robolectric.buildActivity(ReceiveIntentActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=41.31,69.28"))).setup()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(cold.get()).nextStartedActivity.component?.className)
        // firstRun = false launches MainActivity on the stored session, as the started intent
        // would.
        val start = AppStart(firstRun = false)
        // The point must be the single destination, with the order flow on its options step.
        start.waitUntil(30, "the map with the destination") {
            (start.shown as? MainScreen)?.run { destinations == listOf(LatLng(41.31, 69.28)) && viewModel.activeOrderState.value == OrderState.ORDER_OPTIONS } == true
        }
        // The point is consumed, so a later launch does not reuse it.
        assertNull(Variables.openLatLng)
        // A link while the app runs: the map comes back to the front with the new point.
        start.controller.pause().stop()
        // The path and the q=loc: part hold different coordinates; the destination expected below
        // is the loc: one, 41.2995,69.2401.
        val warm = Robolectric.buildActivity(ReceiveIntentActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("geo:41.2,69.1?q=loc:41.2995,69.2401"))).setup()
        start.waitUntil(what = "the hand-on") { warm.get().isFinishing }
        val again = shadowOf(warm.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, again.component?.className)
        // CLEAR_TOP brings the existing MainActivity to the front rather than stacking another
        // one.
        assertTrue(again.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // The backgrounded activity is brought back and given the forwarded intent through
        // newIntent before it resumes.
        start.controller.restart().newIntent(again).resume()
        start.waitUntil(what = "the new destination") { (start.shown as? MainScreen)?.destinations == listOf(LatLng(41.2995, 69.2401)) }
        start.close()
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun drawerShowsTheProfileAndEachRowOpensItsScreen() {
        val start = AppStart().signedIn("+998913101002", "Ali", "Valiyev")
        // drawerLayout here is the binding of the drawer's content, whose header and list views
        // are read below.
        val drawer = start.activity.binding!!.drawerLayout
        // The header shows the last name first, then the first name.
        start.waitUntil(what = "the header") { drawer.nameTv.text.toString() == "Valiyev Ali" }
        assertEquals("+998913101002", drawer.numberTv.text.toString())
        // No photo is set, so the placeholder must show; drawables are compared through their
        // constant state.
        assertEquals(drawer.profileImg.context.getDrawable(uz.unical.umid.core.R.drawable.ic_avatar_placeholder)!!.constantState, drawer.profileImg.drawable.constantState)
        // The indices 0 to 6 plus a trailing null; null stands for the header's profile picture,
        // which opens ProfileScreen, and each index opens the screen listed at that position.
        val screens = listOf("PaymentTypesScreen", "SafetyScreen", "AddressesListScreen", "OrderHistoryScreen", "SettingsScreen", "SupportScreen", "AboutScreen")
        (screens.indices.map { it as Int? } + null).forEach { row ->
            start.tap(start.find<View>(main_R.id.menu, "the map"))
            // Each poll draws a frame, since the drawer's slide only advances in a draw pass.
            start.waitUntil(what = "the drawer open") { start.frame(); start.activity.isDrawerOpen() }
            // The picture needs no wait; a row must have a view holder before it can be tapped.
            start.waitUntil(what = "row $row") { row == null || drawer.recycler.findViewHolderForAdapterPosition(row) != null }
            start.tap(if (row == null) drawer.profileImg else drawer.recycler.findViewHolderForAdapterPosition(row)!!.itemView)
            val name = if (row == null) "ProfileScreen" else screens[row]
            start.waitUntil(what = name) { start.shown?.javaClass?.simpleName == name }
            // The drawer must close after a row is chosen.
            start.waitUntil(what = "the drawer closed") { start.frame(); !start.activity.isDrawerOpen() }
            // Back returns to the map before the next row is tried.
            start.activity.onBackPressedDispatcher.onBackPressed()
            start.waitUntil(what = "the map again") { start.shown is MainScreen }
        }
        start.close()
    }

    @Test
    fun logOutFromSettingsAsksThenClearsTheSession() {
        val start = AppStart().signedIn("+998913101003")
        runBlocking {
            // A rate and an address are stored so loggedOut can prove that both are wiped.
            db.daoRate().insert(EntityRate("r-1", 5.0, null))
            db.daoAddress().insert(EntityAddress("a-1", "Home", 0, "0", null, null, null, "home"))
        }
        start.activity.navigate(Direction.Settings)
        // Looks up the view of a LogOutDialog among the shown screen's child fragments; null while
        // no dialog is shown or after it is dismissed.
        val settings = { start.shown!!.childFragmentManager.fragments.filterIsInstance<LogOutDialog>().firstOrNull()?.view }
        // "No" keeps the user signed in.
        start.tap(start.find<View>(extra_R.id.btn_log_out, "settings"))
        start.waitUntil(what = "the dialog") { settings() != null }
        start.tap(settings()!!.findViewById<View>(extra_R.id.btn_no)!!)
        start.waitUntil(what = "the dialog gone") { settings() == null }
        // After "No" the token is still stored.
        assertTrue(token().isNotEmpty())
        start.tap(start.find<View>(extra_R.id.btn_log_out, "settings"))
        start.waitUntil(what = "the dialog") { settings() != null }
        // Settings has synced the server's preference (its language) into the store by now.
        val language = runBlocking { datastore.language.first().langCode }
        // "Yes" ends the session; loggedOut checks the cleanup against the language read just
        // before.
        start.tap(settings()!!.findViewById<View>(extra_R.id.btn_yes)!!)
        start.loggedOut(language)
        start.close()
    }

    @Test
    fun anUnauthorizedAnswerLogsOut() {
        val phone = "+998913101004"
        val start = AppStart().signedIn(phone)
        // Read before the log-out, for comparison after it.
        val language = runBlocking { datastore.language.first().langCode }
        // Revokes the user's tokens on the server, so the next authorised request gets a 401.
        AppStart.stub("POST", "stub/tokens/revoke", """{"phoneNumber":"$phone"}""")
        start.activity.navigate(Direction.Safety) // its numbers are fetched: the answer is 401
        start.loggedOut(language)
        start.close()
        // Calls still in flight may have signalled again: nothing is left for the next test's activity.
        while (Constants.unauthorizedListener.tryReceive().isSuccess) idle()
    }
}
