package uz.unical.umid.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.datastore.data.DataStoreManager
import uz.unical.umid.datastore.data.SafetyDataStoreManager
import uz.unical.umid.datastore.data.UserProfileDataStoreManager
import uz.unical.umid.datastore.data.UserSettingsDataStoreManager
import uz.unical.umid.datastore.local_data_source.plugs.DatastorePlug
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import uz.unical.umid.auth.ui.activity.MainActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CountryCodePicker
import org.json.JSONObject
import uz.unical.umid.auth.R as auth_R
import uz.unical.umid.main.R as main_R

/**
 * Test helper: the app as a person starts it (launcher activity, real application class and
 * component) against the stand-in server, with the main looper driven until a condition holds.
 */
class AppStart(firstRun: Boolean = true) {
    init {
        // The stores outlive a test in the same JVM: a first run starts from a logged-out, not-entered user.
        if (firstRun) RuntimeEnvironment.getApplication().let { ctx ->
            runBlocking {
                DatastorePlug(DataStoreManager(ctx), UserSettingsDataStoreManager(ctx), UserProfileDataStoreManager(ctx), SafetyDataStoreManager(ctx))
                    .run { clearAll(); setIsEntranced(false) }
            }
            // ...and so does the app's one database (a static instance): a first run holds no orders, addresses or rates.
            kotlin.concurrent.thread { uz.unical.umid.database.db.MainDB.getInstance(ctx).clearAllTables() }.join()
            // ...and so do the stand-in's drivers: trips of earlier tests leave them elsewhere, or held by an order that was not ended.
            stub("POST", "stub/drivers/reset")
        }
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(uz.unical.umid.auth.R.id.fragment_container) as NavHostFragment

    val navController get() = navHost.navController

    val destination: Int? get() = navController.currentDestination?.id

    /** Runs the main looper (and its clock) until [done] holds; fails after [seconds]. */
    fun waitUntil(seconds: Long = 15, what: String = "condition", done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (!done()) {
            check(System.nanoTime() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The screen the nav host shows now. */
    val shown: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    /** Waits until the current screen holds the view [id] and returns it. */
    fun <T : View> find(id: Int, what: String = "view"): T {
        waitUntil(what = what) { shown?.view?.findViewById<View>(id) != null }
        return shown!!.requireView().findViewById(id)!!
    }

    /** A tap after the 1 s guard of setSafeOnClickListener has passed. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    /** Language → onboarding → login with [phone] → OTP from the stand-in → verify → register if new → the map. */
    fun signedIn(phone: String, first: String = "Ali", last: String = "Valiyev"): AppStart {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val languages = find<RecyclerView>(auth_R.id.recycler, "the language list")
        waitUntil(what = "a language row") { languages.findViewHolderForAdapterPosition(0) != null }
        languages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(auth_R.id.item_card)!!.performClick()
        find<View>(auth_R.id.start_btn, "onboarding").performClick()
        find<CountryCodePicker>(auth_R.id.ccp, "login").fullNumber = phone
        find<View>(auth_R.id.sign_up_btn, "login").performClick()
        waitUntil(what = "verify") { destination == auth_R.id.verifyScreen }
        find<EditText>(auth_R.id.et_otp, "verify").setText(stub("GET", "stub/otp?phoneNumber=${phone.replace("+", "%2B")}").getString("otp"))
        waitUntil(what = "register or the map") { destination == auth_R.id.registerScreen || destination == main_R.id.mainScreen }
        if (destination == auth_R.id.registerScreen) {
            find<EditText>(auth_R.id.et_first_name, "register").setText(first)
            find<EditText>(auth_R.id.et_last_name, "register").setText(last)
            find<View>(auth_R.id.btn_next, "register").performClick()
        }
        waitUntil(30, "the map") { destination == main_R.id.mainScreen }
        return this
    }

    /** Ends the activity, so its collectors of process-wide channels stop before the next test. */
    fun close() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Draws the window, and a dialog or sheet shown over it, into a PNG (Robolectric's native graphics) for a person to look at. */
    fun picture(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        val stubUrl = "http://127.0.0.1:${System.getenv("STUB_PORT") ?: "3000"}/"

        /** Calls the stand-in server directly (its control calls play the driver's side). */
        fun stub(method: String, path: String, body: String? = null): JSONObject {
            val c = URL(stubUrl + path).openConnection() as HttpURLConnection
            c.requestMethod = method
            if (body != null) { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.use { it.write(body.toByteArray()) } }
            return JSONObject((if (c.responseCode < 300) c.inputStream else c.errorStream).bufferedReader().readText())
        }
    }
}
