package uz.unical.umid.extra

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.unical.umid.auth.ui.screens.auth.LoginScreen
import uz.unical.umid.auth.ui.screens.auth.RegisterScreen
import uz.unical.umid.auth.ui.screens.auth.VerifyScreen
import uz.unical.umid.extra.ui.payment_method.PaymentTypesScreen
import uz.unical.umid.navigation.Direction
import uz.unical.umid.start.AppStart
import java.net.URL
import uz.unical.umid.auth.R as auth_R

/** Issue 15: balance, transactions, promo code and cards, run from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    private val stub = "http://127.0.0.1:${System.getenv("STUB_PORT") ?: "3000"}/"
    private fun otp(query: String) = Regex("\"otp\":\"?(\\d+)").find(URL("${stub}stub/otp?$query").readText())!!.groupValues[1]

    private val AppStart.screen: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment
    private fun Fragment.find(id: Int): View = requireView().findViewById<View>(id)!!
    private fun Fragment.text(id: Int) = (find(id) as TextView).text.toString()

    /**
     * Login → OTP from the stub → register as a new user → the notification-permission screen, then [direction]
     * (the main screen itself needs Firebase, absent here, so the way on goes from the permission screen).
     */
    private fun loggedIn(direction: Direction): AppStart {
        val app = AppStart()
        app.waitUntil(what = "the first screen") { app.destination == auth_R.id.languageScreen }
        app.navController.navigate(auth_R.id.loginScreen)
        app.waitUntil(what = "login") { app.screen is LoginScreen }
        val local = "90150" + (1000..9999).random()
        (app.screen as LoginScreen).binding.apply { ccp.setCountryForNameCode("uz"); etPhone.setText(local); signUpBtn.performClick() }
        app.waitUntil(what = "verify") { app.screen is VerifyScreen }
        // Four digits submit by themselves.
        (app.screen!!.find(auth_R.id.et_otp) as EditText).setText(otp("phoneNumber=%2B998$local"))
        app.waitUntil(what = "register") { app.screen is RegisterScreen }
        app.screen!!.apply {
            (find(auth_R.id.et_first_name) as EditText).setText("Ali")
            (find(auth_R.id.et_last_name) as EditText).setText("Valiyev")
            find(auth_R.id.btn_next).performClick()
        }
        app.waitUntil(what = "the permission screen") { app.destination == auth_R.id.requestNotificationPermissionScreen }
        app.activity.navigate(direction, null)
        return app
    }

    /** A tap after the 1 s guard of setSafeOnClickListener has passed. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    private fun dialog(parent: Fragment, type: Class<out DialogFragment>) =
        parent.childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }

    @Test
    fun promoCodeCreditsTheBalanceAndAddsATransaction() {
        val app = loggedIn(Direction.PaymentMethod)
        app.waitUntil(what = "payment types") { app.screen is PaymentTypesScreen && (app.screen as Fragment).text(R.id.tv_balance).isNotEmpty() }
        val screen = app.screen as PaymentTypesScreen
        assertTrue(screen.text(R.id.tv_balance), screen.text(R.id.tv_balance).startsWith("0"))
        screen.find(R.id.tv_balance_transactions).performClick()
        app.waitUntil(what = "transactions") { dialog(screen, uz.unical.umid.extra.ui.dialogs.BalanceTransactionsDialog::class.java) != null }
        val transactions = dialog(screen, uz.unical.umid.extra.ui.dialogs.BalanceTransactionsDialog::class.java)!!
        transactions.find(R.id.btn_add_promocode).performClick()
        app.waitUntil(what = "promo dialog") { dialog(transactions, uz.unical.umid.extra.ui.dialogs.AddPromocodeDialog::class.java) != null }
        val promo = dialog(transactions, uz.unical.umid.extra.ui.dialogs.AddPromocodeDialog::class.java)!!
        val code = promo.find(R.id.et_promocode) as EditText
        val add = promo.find(R.id.btn_add)
        code.setText("   ")
        assertFalse(add.isEnabled)
        code.setText("NOPE")
        tap(add)
        app.waitUntil(what = "unknown code message") { promo.text(R.id.tv_info) == "Promo code not found" }
        code.setText("welcome10")
        tap(add)
        app.waitUntil(what = "credit") { promo.text(R.id.tv_info).contains("10") }
        tap(add)
        app.waitUntil(what = "new balance and list") {
            transactions.text(R.id.tv_balance).startsWith("10") && ((transactions.find(R.id.rv_transactions) as RecyclerView).adapter?.itemCount ?: 0) == 1
        }
        app.close()
    }
}
