/*
 * Checks the safety, support and about screens after a full sign-in through the UI. `loggedIn`
 * goes from the language screen to login, reads the code over HTTP with `get`, enters it,
 * registers if asked, and then navigates to the requested `Direction`. `token` reads the stored
 * token from `DataStoreManager` and is used to tell when sign-in has finished. Each test clicks a
 * view and asserts on the intent that Robolectric records as the activity's next started activity.
 */
package uz.unical.umid.extra

import android.content.Intent
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uz.unical.umid.auth.ui.screens.auth.LoginScreen
import uz.unical.umid.auth.ui.screens.auth.RegisterScreen
import uz.unical.umid.auth.ui.screens.auth.VerifyScreen
import uz.unical.umid.datastore.data.DataStoreManager
import uz.unical.umid.extra.ui.about.AboutScreen
import uz.unical.umid.extra.ui.safety.SafetyScreen
import uz.unical.umid.extra.ui.support.SupportScreen
import uz.unical.umid.navigation.Direction
import uz.unical.umid.start.AppStart
import uz.unical.umid.auth.R as auth_R
import uz.unical.umid.extra.R as extra_R

/** Safety, support and about, run from the app's start after a real login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SafetySupportAboutJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server port comes from the `STUB_PORT` environment variable and falls back to 3000.
     */
    private val base = "http://127.0.0.1:${System.getenv("STUB_PORT") ?: "3000"}/"

    /**
     * Sends a GET, with an optional bearer token, and parses the whole response body as one JSON
     * object.
     */
    private fun get(path: String, token: String? = null): JSONObject {
        val c = URL(base + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /**
     * Blocks until the first value of the token flow arrives, which is null while nobody is signed
     * in.
     */
    private fun token() = runBlocking { DataStoreManager(app).token.first() }

    /**
     * The screen currently shown is the nav host's primary navigation fragment, or null between
     * screens.
     */
    private val AppStart.screen: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment
    private fun Fragment.v(id: Int): View = requireView().findViewById<View>(id)!!

    /** Login → OTP from the stub → verify → register; then [to] as the code navigates there. */
    private fun loggedIn(to: Direction): AppStart {
        // A random four-digit tail from 1000 to 9999 gives most runs a different phone number.
        val tail = (1000..9999).random().toString()
        val a = AppStart()
        a.waitUntil(what = "the language screen") { a.destination == auth_R.id.languageScreen }
        // Navigates straight from the language screen to login, skipping the language choice.
        a.navController.navigate(auth_R.id.loginScreen)
        a.waitUntil(what = "login") { a.screen is LoginScreen }
        (a.screen as LoginScreen).binding.apply { ccp.setCountryForNameCode("UZ"); etPhone.setText("90140$tail"); signUpBtn.performClick() }
        a.waitUntil(what = "verify") { a.screen is VerifyScreen }
        // `%2B` is the URL-encoded plus sign, so the query asks for the Uzbek country code
        // followed by the number typed above.
        val otp = get("stub/otp?phoneNumber=%2B99890140$tail").getString("otp")
        (a.screen!!.v(auth_R.id.et_otp) as EditText).setText(otp)
        // A new number lands on `RegisterScreen`. A number already known can go straight past
        // verify with a token stored.
        a.waitUntil(what = "register or home") { a.screen is RegisterScreen || (a.screen !is VerifyScreen && token() != null) }
        if (a.screen is RegisterScreen) a.screen!!.apply {
            (v(auth_R.id.et_first_name) as EditText).setText("Tester")
            (v(auth_R.id.et_last_name) as EditText).setText("Jobs")
            v(auth_R.id.btn_next).performClick()
        }
        // This waits until registration has gone away and a token is stored before navigating.
        a.waitUntil(30, "registered") { a.screen !is RegisterScreen && token() != null }
        a.activity.navigate(to)
        return a
    }

    /** Lets the 1 s click guard of setSafeOnClickListener pass. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    @Test
    fun safetyNumbersComeFromTheServerAndCall() {
        val a = loggedIn(Direction.Safety)
        // The wait also requires the police button to be visible, so the click below hits a shown
        // button.
        a.waitUntil(what = "safety") { a.screen is SafetyScreen && a.screen!!.v(extra_R.id.btn_police).visibility == View.VISIBLE }
        val s = a.screen!!
        s.v(extra_R.id.btn_police).performClick()
        // Clicking the button must start an `ACTION_VIEW` intent with a tel URI rather than a dial
        // intent.
        val call = shadowOf(a.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, call.action)
        assertEquals("tel:102", call.dataString)
        a.close()
    }

    @Test
    fun supportContactsOpenDialerLinkAndChat() {
        val a = loggedIn(Direction.Support)
        // The list is captured inside the wait, so the clicks below act on the same `RecyclerView`
        // that was checked.
        lateinit var list: RecyclerView
        a.waitUntil(what = "contacts") {
            // Five child views must be laid out before any row is clicked.
            a.screen is SupportScreen && (a.screen!!.v(extra_R.id.recycler_support) as RecyclerView).also { list = it }.childCount == 5
        }
        list.getChildAt(0).performClick()
        // The first row opens the dialer with the support phone number.
        shadowOf(a.activity).nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:+998712000000", it.dataString) }
        // Without this pause, the second click falls inside the click guard's window and no
        // activity starts.
        pause()
        list.getChildAt(3).performClick()
        // The fourth row opens its link with `ACTION_VIEW`.
        shadowOf(a.activity).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://t.me/taxi_support", it.dataString) }
        a.close()
    }

    @Test
    fun aboutShowsTheVersionAndOpensPrivacy() {
        val a = loggedIn(Direction.About)
        a.waitUntil(what = "about") { a.screen is AboutScreen }
        val s = a.screen!!
        assertTrue((s.v(extra_R.id.version_tv) as TextView).text.startsWith("Version "))
        assertTrue((s.v(extra_R.id.last_updated_tv) as TextView).text.startsWith("Last updated: "))
        s.v(extra_R.id.privacy_tv).performClick()
        // The privacy link is the local server's base address followed by "privacy".
        assertEquals(base + "privacy", shadowOf(a.activity).nextStartedActivity.dataString)
        a.close()
    }
}
