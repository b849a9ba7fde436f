package uz.unical.umid.auth

import android.Manifest
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.time.Duration
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import uz.unical.umid.auth.ui.screens.auth.VerifyScreen
import uz.unical.umid.datastore.data.DataStoreManager
import uz.unical.umid.datastore.data.SafetyDataStoreManager
import uz.unical.umid.datastore.data.UserProfileDataStoreManager
import uz.unical.umid.datastore.data.UserSettingsDataStoreManager
import uz.unical.umid.datastore.local_data_source.plugs.DatastorePlug
import uz.unical.umid.start.AppStart
import java.net.URL
import java.util.Locale
import uz.unical.umid.main.R as main_R

@RunWith(RobolectricTestRunner::class)
class EntranceJobsTest {

    private val ctx = RuntimeEnvironment.getApplication()
    private val datastore by lazy {
        DatastorePlug(DataStoreManager(ctx), UserSettingsDataStoreManager(ctx), UserProfileDataStoreManager(ctx), SafetyDataStoreManager(ctx))
    }
    private val stub = "http://127.0.0.1:${System.getenv("STUB_PORT") ?: "3000"}/"
    /** A number of ours the stub has not seen: +99890120 and four digits. */
    private fun newPhone() = "+99890120" + (1000 + (System.nanoTime() / 1000 % 9000))

    private val AppStart.screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!
    private fun <T : View> AppStart.v(id: Int): T = screen.requireView().findViewById<T>(id)!!
    private fun AppStart.at(id: Int) = waitUntil(what = "destination ${ctx.resources.getResourceEntryName(id)}") {
        destination == id && navHost.childFragmentManager.run { executePendingTransactions(); primaryNavigationFragment?.view != null }
    }
    private fun otp(phone: String) = Regex("\"otp\":\"(\\d+)\"").find(URL("${stub}stub/otp?phoneNumber=${phone.replace("+", "%2B")}").readText())!!.groupValues[1]

    /** Language → onboarding → login → verify (→ register for a new number); ends where verify leads. */
    private fun AppStart.signIn(phone: String, first: String = "Alisher", last: String = "Karimov") {
        toLogin()
        login(phone)
        v<EditText>(R.id.et_otp).setText(otp(phone))
        waitUntil(what = "verify to go on") { destination != R.id.verifyScreen }
        if (destination == R.id.registerScreen) register(first, last)
    }

    private fun AppStart.login(phone: String) {
        v<CountryCodePicker>(R.id.ccp).setCountryForPhoneCode(998)
        v<EditText>(R.id.et_phone).setText(phone.removePrefix("+998"))
        v<View>(R.id.sign_up_btn).performClick()
        at(R.id.verifyScreen)
    }

    private fun AppStart.register(first: String, last: String) {
        at(R.id.registerScreen)
        v<EditText>(R.id.et_first_name).setText(first)
        v<EditText>(R.id.et_last_name).setText(last)
        v<View>(R.id.btn_next).performClick()
        waitUntil(what = "register to go on") { destination != R.id.registerScreen }
    }

    private fun AppStart.toLogin() {
        at(R.id.languageScreen)
        val recycler = v<RecyclerView>(R.id.recycler)
        waitUntil(what = "the languages") { recycler.findViewHolderForAdapterPosition(2) != null }
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.item_card)!!.performClick()
        at(R.id.entranceScreen)
        waitUntil(what = "the pages") { v<ViewPager2>(R.id.view_pager).adapter != null }
        v<View>(R.id.start_btn).let { waitUntil(what = "last page") { v<View>(R.id.cv_next).performClick(); it.isShown } }
        // Back on a later page steps to the previous page, not out of onboarding.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, v<ViewPager2>(R.id.view_pager).currentItem)
        v<View>(R.id.start_btn).let { waitUntil(what = "last page") { v<View>(R.id.cv_next).performClick(); it.isShown } }
        v<View>(R.id.start_btn).performClick()
        at(R.id.loginScreen)
    }

    /** The datastores live for the whole process: each test starts as a first run. */
    @Before
    fun firstRun() = runBlocking { datastore.clearAll(); datastore.setIsEntranced(false) }

    @Test
    fun newUserSignsUpAndReachesTheMapThenOpensThereOnTheNextStart() {
        val phone = newPhone()
        val app = AppStart()
        try { app.signIn(phone) } catch (e: Throwable) { app.close(); throw e }
        // The chosen language (third: ru) is stored and applied.
        assertEquals("ru", Locale.getDefault().language)
        runBlocking {
            assertEquals("ru", datastore.language.first().langCode)
            assertEquals("Alisher", datastore.firstName.first())
            assertTrue(!datastore.token.first().isNullOrBlank())
        }
        // SDK 35 without POST_NOTIFICATIONS: the permission screen; Allow asks the system, granted → the map.
        app.at(R.id.requestNotificationPermissionScreen)
        app.v<View>(R.id.allow).performClick()
        val asked = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.at(main_R.id.mainScreen)
        app.close()
        // A returning user (token and name stored) opens straight on the map.
        val again = AppStart(firstRun = false)
        again.waitUntil(what = "the map") { again.destination == main_R.id.mainScreen }
        again.close()
    }

    /** Terms link; a server validation error on the phone field; a wrong code; the countdown's resend; an SMS code; too short a name; Skip. */
    @Test
    fun entranceErrorsAndBranches() {
        val app = AppStart()
        try { errors(app) } finally { app.close() }
    }

    private fun errors(app: AppStart) {
        app.toLogin()
        val terms = app.v<TextView>(R.id.tv_terms_of_use).text as Spanned
        terms.getSpans(0, terms.length, ClickableSpan::class.java).single().onClick(app.v(R.id.tv_terms_of_use))
        app.at(R.id.termsOfUseScreen)
        app.waitUntil(what = "the terms") { app.v<TextView>(R.id.tv_terms).text.isNotBlank() }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.at(R.id.loginScreen)
        // Too short a number: the server's validation message shows on the field, the screen stays.
        app.v<EditText>(R.id.et_phone).setText("12")
        app.v<View>(R.id.sign_up_btn).performClick()
        app.waitUntil(what = "the field error") { app.screen.requireView().findViewWithTag<TextView>("phoneNumber").isShown }
        assertEquals(R.id.loginScreen, app.destination)
        val phone = newPhone()
        app.login(phone)
        val first = otp(phone)
        // A wrong code: the error toast, the field cleared, still on verify.
        app.v<EditText>(R.id.et_otp).setText(if (first == "1111") "2222" else "1111")
        app.waitUntil(what = "the wrong-code toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("", app.v<EditText>(R.id.et_otp).text.toString())
        assertEquals(R.id.verifyScreen, app.destination)
        // The minute runs out: Verify off, resend shown; resend asks the server for a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertFalse(app.v<View>(R.id.btn_verify).isEnabled)
        app.v<View>(R.id.btn_resend_code).performClick()
        app.waitUntil(what = "a new code") { otp(phone) != first }
        assertTrue(app.v<View>(R.id.btn_verify).isEnabled)
        // The code arrives as an SMS-retriever broadcast: it fills the field and verifies (new user → register).
        shadowOf(ctx).grantPermissions(SmsRetriever.SEND_PERMISSION)
        ctx.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code: ${otp(phone)}")
        }))
        app.at(R.id.registerScreen)
        // Two letters are refused on the field before any request; three go through.
        app.v<EditText>(R.id.et_first_name).setText("Al")
        app.v<EditText>(R.id.et_last_name).setText("Karimov")
        app.v<View>(R.id.btn_next).performClick()
        app.waitUntil(what = "the name error") { app.v<TextInputLayout>(R.id.til_first_name).error != null }
        app.register("Ali", "Karimov")
        runBlocking { assertEquals("Ali", datastore.firstName.first()) }
        // Skip on the permission screen closes the app.
        app.at(R.id.requestNotificationPermissionScreen)
        app.v<View>(R.id.skip).performClick()
        assertTrue(app.activity.isFinishing)
    }
}
