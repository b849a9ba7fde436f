package uz.unical.umid.updates

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.unical.umid.main.ui.main.ChatScreen
import uz.unical.umid.navigation.Direction
import uz.unical.umid.start.AppStart
import uz.unical.umid.auth.R as A
import uz.unical.umid.extra.R as X
import uz.unical.umid.main.R as M

/** Chat, news, notifications and the badge, run from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpdatesJobsTest {

    private val stub = "http://127.0.0.1:${System.getenv("STUB_PORT") ?: "3000"}/"

    private fun call(method: String, path: String, body: String? = null): JSONObject {
        val c = URL(stub + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.use { it.write(body.toByteArray()) } }
        return JSONObject((if (c.responseCode < 300) c.inputStream else c.errorStream).bufferedReader().readText())
    }

    private fun phone() = "+99890190" + (System.nanoTime() % 10000).toString().padStart(4, '0')

    private fun AppStart.view(id: Int): View? = navHost.view?.findViewById(id)
    private fun AppStart.fragment() = navHost.childFragmentManager.primaryNavigationFragment

    /** Language → login with [number] → OTP from the stand-in → verify → register when new. */
    private fun AppStart.logIn(number: String): String {
        waitUntil(what = "the language screen") { destination == A.id.languageScreen }
        navController.navigate(A.id.loginScreen)
        waitUntil(what = "the login screen") { view(A.id.et_phone) != null }
        (view(A.id.ccp) as com.hbb20.CountryCodePicker).setCountryForPhoneCode(998)
        (view(A.id.et_phone) as EditText).setText(number.removePrefix("+998"))
        view(A.id.sign_up_btn)!!.performClick()
        waitUntil(what = "the verify screen") { destination == A.id.verifyScreen && view(A.id.et_otp) != null }
        val sent = navController.currentBackStackEntry!!.arguments!!.getString("phoneNumber")!!.replace(" ", "")
        val otp = call("GET", "stub/otp?phoneNumber=" + URLEncoder.encode(sent, "UTF-8")).getString("otp")
        (view(A.id.et_otp) as EditText).setText(otp)
        waitUntil(what = "verified") { destination != A.id.verifyScreen }
        if (destination == A.id.registerScreen) {
            (view(A.id.et_first_name) as EditText).setText("Ali")
            (view(A.id.et_last_name) as EditText).setText("Valiyev")
            view(A.id.btn_next)!!.performClick()
            waitUntil(what = "registered") { destination != A.id.registerScreen }
        }
        return sent
    }

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) { if (v is android.widget.TextView) out += v.text.toString(); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(root)
        return out
    }

    private fun RecyclerView.texts() = texts(laidOut())

    @Test
    fun supportChatSendsAndReceives() {
        val app = AppStart()
        val number = app.logIn(phone())
        app.activity.navigate(Direction.Support, null)
        app.waitUntil(what = "the support screen, at ${app.destination}") { app.destination == X.id.supportScreen }
        app.waitUntil(what = "the support list") { (app.view(X.id.recycler_support) as? RecyclerView)?.adapter?.itemCount ?: 0 >= 3 }
        val chatRow = (app.view(X.id.recycler_support) as RecyclerView).laidOut().getChildAt(1)
        chatRow.performClick()
        app.waitUntil(what = "the admin chat") { app.fragment() is ChatScreen && app.view(M.id.message_edit) != null }
        (app.view(M.id.message_edit) as EditText).setText("hello support")
        app.view(M.id.send_message_img)!!.performClick()
        val recycler = { app.view(M.id.recycler) as RecyclerView }
        app.waitUntil(what = "the sent message") { "hello support" in recycler().texts() }
        call("POST", "stub/support/message", JSONObject(mapOf("phoneNumber" to number, "text" to "support here")).toString())
        app.waitUntil(what = "the support reply") { "support here" in recycler().texts() }
        assertTrue((app.view(M.id.message_edit) as EditText).text.isEmpty())
        app.close()
    }

    @Test
    fun newsListOpensItsDetail() {
        val app = AppStart()
        app.logIn(phone())
        app.activity.navigate(Direction.Messages, null)
        app.waitUntil(what = "the news list") { (app.view(M.id.recycler) as? RecyclerView)?.adapter?.itemCount ?: 0 >= 2 }
        val list = app.view(M.id.recycler) as RecyclerView
        assertTrue("Add a card" in (list.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters.filterIsInstance<uz.unical.umid.main.ui.main.updates.messages.news.NewsAdapter>().single().snapshot().map { it?.title })
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.waitUntil(what = "the news detail") { app.destination == M.id.newsDetailScreen }
        app.waitUntil(what = "the news title") { texts(app.activity.window.decorView).contains("Add a card") }
        app.close()
    }
}
