/*
 * Robolectric tests for the sign-in side of the app. The objects are wired by hand instead of
 * through Hilt: an ActivityViewModel over a real DataStore, an in-memory Room database and
 * NetworkModule's Retrofit aimed at a local stub. The tests check that logging out clears the
 * token and name, that geo links put their coordinates in Variables.openLatLng before MainActivity
 * opens, and that the login button follows the phone field.
 */
package uz.unical.umid.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uz.unical.umid.auth.data.repositories.MainActivityRepository
import uz.unical.umid.auth.ui.activity.ActivityViewModel
import uz.unical.umid.auth.ui.activity.MainActivity
import uz.unical.umid.auth.ui.activity.ReceiveIntentActivity
import uz.unical.umid.auth.ui.screens.auth.LoginScreen
import uz.unical.umid.start.AppStart
import uz.unical.umid.core.utils.Config
import uz.unical.umid.database.db.MainDB
import uz.unical.umid.database.local_data_sources.plugs.AddressDBPlug
import uz.unical.umid.database.local_data_sources.plugs.OrderDBPlug
import uz.unical.umid.database.local_data_sources.plugs.RateDBPlug
import uz.unical.umid.datastore.data.DataStoreManager
import uz.unical.umid.datastore.data.SafetyDataStoreManager
import uz.unical.umid.datastore.data.UserProfileDataStoreManager
import uz.unical.umid.datastore.data.UserSettingsDataStoreManager
import uz.unical.umid.datastore.local_data_source.plugs.DatastorePlug
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.network.di.NetworkModule
import uz.unical.umid.network.network_data_source.plugs.AuthPlug
import uz.unical.umid.network.network_data_source.plugs.UserPlug

@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on first use, and shared by every view model made in one test.
     */
    private val datastore by lazy {
        DatastorePlug(DataStoreManager(app), UserSettingsDataStoreManager(app), UserProfileDataStoreManager(app), SafetyDataStoreManager(app))
    }
    /**
     * allowMainThreadQueries lets DAO calls run on the test thread without Room throwing.
     */
    private val db by lazy { Room.inMemoryDatabaseBuilder(app, MainDB::class.java).allowMainThreadQueries().build() }
    private val module = NetworkModule()
    private val retrofit by lazy {
        Config.BASE_URL = "http://127.0.0.1:${System.getenv("STUB_PORT") ?: "3000"}/"
        module.retrofit(
            module.provideOkhttp(module.provideTaxiInterceptor(), module.provideChuckerInterceptor(app), module.unAuthInterceptor(), module.safeCallInterceptor()),
            module.moshi()
        )
    }

    private fun activityViewModel() = ActivityViewModel(
        MainActivityRepository(datastore, AuthPlug(module.authService(retrofit)), UserPlug(module.userService(retrofit)),
            OrderDBPlug(db.daoOrder()), AddressDBPlug(db.daoAddress()), RateDBPlug(db.daoRate()))
    )

    /**
     * Returns the given instance whatever class is asked for; the cast is unchecked.
     */
    private fun factory(vm: ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
    }

    /**
     * Work posted to the paused main looper runs only when the looper is idled. Each round
     * therefore idles it and then sleeps 5 ms so background threads can move on. There is no time
     * limit, so a job that never completes loops forever.
     */
    private fun Job.await() {
        while (!isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    @Before
    fun setUp() {
        // Variables is global state that outlives a single test, so earlier geo links and launches
        // would otherwise leak in.
        Variables.openLatLng = null
        Variables.isFirstMainActivity = true
    }

    @Test
    fun logOutLeavesNoTokenSoTheWaitForNullEnds() = runBlocking {
        datastore.setToken("abc")
        datastore.setFirstName("Ali")
        val vm = activityViewModel()
        assertEquals("abc", vm.token.first())
        // logOut only needs an uncreated Activity here; await() drives the returned job to the end
        // before the token is read again.
        vm.logOut(Robolectric.buildActivity(Activity::class.java).get()).await()
        assertNull(vm.token.first())
        assertEquals("", datastore.firstName.first())
    }

    private fun openLink(uri: String): Intent? {
        val controller = Robolectric.buildActivity(ReceiveIntentActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        // Putting the view model into the activity's ViewModelStore before create() means a
        // default-key lookup for ActivityViewModel inside the activity returns this instance.
        ViewModelProvider(controller.get(), factory(activityViewModel()))[ActivityViewModel::class.java]
        controller.create()
        shadowOf(Looper.getMainLooper()).idle()
        // The Intent passed to startActivity, or null if nothing was started.
        return shadowOf(controller.get()).nextStartedActivity
    }

    @Test
    fun geoLinkCoordinatesReachTheMap() {
        assertEquals(MainActivity::class.java.name, openLink("geo:0,0?q=41.311,69.279")?.component?.className)
        assertEquals(LatLng(41.311, 69.279), Variables.openLatLng)
        // South of the equator the latitude keeps its sign.
        openLink("geo:0,0?q=-33.87,151.21")
        assertEquals(LatLng(-33.87, 151.21), Variables.openLatLng)
        // Not a geo link: the main screen opens without coordinates.
        Variables.openLatLng = null
        assertEquals(MainActivity::class.java.name, openLink("https://example.com/?q=41.3,69.2")?.component?.className)
        // The previous link left -33.87, 151.21 in place, hence the reset. Null here shows that
        // the https link set nothing.
        assertNull(Variables.openLatLng)
    }

    @Test
    fun signUpIsEnabledOnlyForANonBlankPhone() {
        val app = AppStart()
        // The test waits for the language screen, then navigates straight to login and skips
        // onboarding.
        app.waitUntil(what = "the first screen") { app.destination == R.id.languageScreen }
        app.navController.navigate(R.id.loginScreen)
        app.waitUntil(what = "the login screen") { app.navHost.childFragmentManager.primaryNavigationFragment is LoginScreen }
        val screen = app.navHost.childFragmentManager.primaryNavigationFragment as LoginScreen
        val button = screen.binding.signUpBtn
        // The button is disabled for an empty field, enabled for digits and disabled again for
        // spaces only, so the check is on blank text, not just empty text.
        assertFalse(button.isEnabled)
        screen.binding.etPhone.setText("901234567")
        assertTrue(button.isEnabled)
        screen.binding.etPhone.setText("   ")
        assertFalse(button.isEnabled)
        app.close()
    }
}
