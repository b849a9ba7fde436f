package uz.unical.umid.order

import android.Manifest
import android.view.View
import android.widget.EditText
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.start.AppStart
import java.net.URL
import uz.unical.umid.auth.R as auth_R
import uz.unical.umid.main.R as main_R

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    private val stub = "http://127.0.0.1:${System.getenv("STUB_PORT") ?: "3000"}"

    /** Language → onboarding → login → OTP from the stub → verify → register if new; ends on the main screen. */
    private fun loggedIn(phone: String): AppStart {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS)
        // No google-services config on this host: the options it would hold, so FirebaseMessaging can start.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("stub").setApiKey("AIzaStub").setGcmSenderId("1").build())
        val app = AppStart()
        fun <T : View> view(id: Int): T? = app.navHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById(id)
        app.waitUntil(what = "a language row") { view<RecyclerView>(auth_R.id.recycler)?.findViewHolderForAdapterPosition(0) != null }
        view<RecyclerView>(auth_R.id.recycler)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(auth_R.id.item_card)!!.performClick()
        app.waitUntil(what = "onboarding") { view<View>(auth_R.id.start_btn) != null }
        view<View>(auth_R.id.start_btn)!!.performClick()
        app.waitUntil(what = "login") { app.destination == auth_R.id.loginScreen && view<View>(auth_R.id.et_phone) != null }
        view<EditText>(auth_R.id.et_phone)!!.setText(phone.removePrefix("+998"))
        view<View>(auth_R.id.sign_up_btn)!!.performClick()
        app.waitUntil(what = "verify") { app.destination == auth_R.id.verifyScreen && view<View>(auth_R.id.et_otp) != null }
        val sent = app.navController.currentBackStackEntry!!.arguments!!.getString("phoneNumber")!!.replace(" ", "")
        val otp = Regex("\"otp\"\\s*:\\s*\"?(\\d+)").find(URL("$stub/stub/otp?phoneNumber=${sent.replace("+", "%2B")}").readText())!!.groupValues[1]
        view<EditText>(auth_R.id.et_otp)!!.setText(otp)
        app.waitUntil(what = "register or main") { app.destination == auth_R.id.registerScreen || app.destination == main_R.id.mainScreen }
        if (app.destination == auth_R.id.registerScreen) {
            app.waitUntil(what = "register form") { view<View>(auth_R.id.et_first_name) != null }
            view<EditText>(auth_R.id.et_first_name)!!.setText("Ali")
            view<EditText>(auth_R.id.et_last_name)!!.setText("Valiyev")
            view<View>(auth_R.id.btn_next)!!.performClick()
        }
        app.waitUntil(30, "main screen") { app.navHost.childFragmentManager.primaryNavigationFragment is MainScreen }
        return app
    }

    /**
     * The map screen opens after a real login. Play services' location cannot answer here, so the
     * location is left ungranted: the code's own path then asks for the fine-location permission.
     */
    @Test
    fun mapScreenOpensAfterALoginAndAsksForLocation() {
        val app = loggedIn("+998901700001")
        assertEquals(main_R.id.mainScreen, app.destination)
        app.waitUntil(what = "the location permission request") {
            shadowOf(app.activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true
        }
        app.close()
    }
}
