package uz.unical.umid.auth

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.hbb20.CountryCodePicker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import java.net.URL
import uz.unical.umid.extra.R as extra_R
import uz.unical.umid.main.R as main_R

/** Jobs of the app shell (issue 13): geo link, drawer, offline banner, in-app update, log out. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val datastore by lazy {
        DatastorePlug(DataStoreManager(app), UserSettingsDataStoreManager(app), UserProfileDataStoreManager(app), SafetyDataStoreManager(app))
    }

    @Before
    fun freshInstall() = runBlocking {
        // The datastores are process-wide: each test starts as a first run.
        DataStoreManager(app).clearAll()
        datastore.clearAll()
        Constants.TOKEN = null
        Variables.openLatLng = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun stub(path: String) = URL("http://127.0.0.1:${System.getenv("STUB_PORT") ?: "3000"}/$path").readText()

    private val AppStart.screen: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    private fun AppStart.view(id: Int, what: String): View {
        waitUntil(what = what) { screen?.view?.findViewById<View>(id) != null }
        return screen!!.requireView().findViewById<View>(id)!!
    }

    /** Language → onboarding → login → OTP from the stub → verify → register if new → the map. */
    private fun loggedIn(phone: String): AppStart {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = AppStart()
        val languages = start.view(R.id.recycler, "the language list") as RecyclerView
        start.waitUntil(what = "a language row") { languages.findViewHolderForAdapterPosition(0) != null }
        languages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_card)!!.performClick()
        start.view(R.id.start_btn, "onboarding").performClick()
        (start.view(R.id.ccp, "login") as CountryCodePicker).fullNumber = phone
        start.view(R.id.sign_up_btn, "login").performClick()
        start.waitUntil(what = "verify") { start.destination == R.id.verifyScreen }
        val otp = JSONObject(stub("stub/otp?phoneNumber=${phone.replace("+", "%2B")}")).getString("otp")
        (start.view(R.id.et_otp, "verify") as EditText).setText(otp)
        start.waitUntil(what = "register or the map") { start.destination == R.id.registerScreen || start.destination == main_R.id.mainScreen }
        if (start.destination == R.id.registerScreen) {
            (start.view(R.id.et_first_name, "register") as EditText).setText("Ali")
            (start.view(R.id.et_last_name, "register") as EditText).setText("Valiyev")
            start.view(R.id.btn_next, "register").performClick()
        }
        start.waitUntil(what = "the map") { start.destination == main_R.id.mainScreen }
        return start
    }

    @Test
    fun linkShapesThatCarryNoPointJustOpenTheApp() {
        Variables.openLatLng = null
        Variables.isFirstMainActivity = true
        for (uri in listOf("geo:0,0", "https://example.com/?q=41.3,69.2", "geo:0,0?q=Tashkent")) {
            val link = Robolectric.buildActivity(ReceiveIntentActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
            idle()
            assertEquals(uri, "uz.unical.umid.auth.ui.activity.MainActivity", shadowOf(link.get()).nextStartedActivity?.component?.className)
            assertTrue(uri, link.get().isFinishing)
        }
        assertNull(Variables.openLatLng)
    }

    @Test
    fun offlineBannerShowsOnLossAndHidesOnReturn() {
        val start = loggedIn("+998901301003")
        val manager = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val banner = start.activity.binding!!.layoutMainContainer.infoLayout.errorLayout
        start.activity.addObserver() // MainScreen calls it too; the flag keeps one observer
        start.waitUntil(what = "the network callback") { manager.networkCallbacks.isNotEmpty() }
        val network = ShadowNetwork.newInstance(1)
        manager.networkCallbacks.forEach { it.onAvailable(network) }
        idle()
        assertFalse(banner.visibility == View.VISIBLE)
        manager.networkCallbacks.forEach { it.onLost(network) }
        start.waitUntil(what = "the banner") { banner.visibility == View.VISIBLE }
        manager.networkCallbacks.forEach { it.onAvailable(network) }
        start.waitUntil(what = "the banner hidden") { banner.visibility != View.VISIBLE }
        start.close()
    }

    @Test
    fun updateCheckFailsQuietlyWithoutAStoreAndTheAppGoesOn() {
        val start = AppStart()
        start.waitUntil(what = "the language screen") { start.destination == R.id.languageScreen }
        start.controller.pause().resume()
        idle()
        assertFalse(start.activity.isFinishing)
        assertEquals(R.id.languageScreen, start.destination)
        start.close()
    }
}
