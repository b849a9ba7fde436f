/*
 * Drives the settings and profile screens end to end under Robolectric. Each test signs in through
 * AppStart with its own phone number, navigates to Settings and acts on views, then checks that
 * three places agree: the text on screen, the local datastore read through DatastorePlug, and the
 * test server queried with the stored bearer token. Pick sheets are reached through the shown
 * fragment's child fragment manager. The theme test also relaunches by calling app.onCreate(), and
 * the @After hook resets AppCompatDelegate's night mode, which is process-wide static state that
 * would otherwise carry into the next test.
 */
package uz.unical.umid.extra

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import com.google.android.material.button.MaterialButton
import java.time.Duration
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import uz.unical.umid.core.data.enums.ThemeType
import uz.unical.umid.datastore.data.DataStoreManager
import uz.unical.umid.datastore.data.SafetyDataStoreManager
import uz.unical.umid.datastore.data.UserProfileDataStoreManager
import uz.unical.umid.datastore.data.UserSettingsDataStoreManager
import uz.unical.umid.datastore.local_data_source.plugs.DatastorePlug
import uz.unical.umid.extra.ui.profile.ProfileScreen
import uz.unical.umid.extra.ui.settings.dialogs.LanguagePickDialog
import uz.unical.umid.extra.ui.settings.dialogs.ThemePickDialog
import uz.unical.umid.navigation.Direction
import uz.unical.umid.start.AppStart
import uz.unical.umid.core.R as core_R
import uz.unical.umid.extra.R as extra_R
import uz.unical.umid.main.R as main_R

/** Settings and profile, run from the app's start after a real login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsProfileJobsTest {

    /**
     * The Robolectric application; both the datastore reader and server() build their managers on
     * it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the four managers are built only when a test first reads stored values; the tests
     * compare what it reads with what the screens set.
     */
    private val datastore by lazy {
        DatastorePlug(DataStoreManager(app), UserSettingsDataStoreManager(app), UserProfileDataStoreManager(app), SafetyDataStoreManager(app))
    }

    /**
     * The theme test ends with MODE_NIGHT_YES set globally, so every test puts the default back to
     * following the system.
     */
    @After
    fun dayMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /** The user's own data on the stand-in, read with the stored token. */
    private fun server(path: String): JSONObject {
        // The path is appended to stubUrl, for example "preference" or "user", and a GET is made
        // with the default method.
        val c = URL(AppStart.stubUrl + path).openConnection() as HttpURLConnection
        // The token is read from the datastore on every call, so the request is made as whichever
        // user is signed in at that moment.
        c.setRequestProperty("Authorization", "Bearer " + runBlocking { DataStoreManager(app).token.first() })
        // Only the "data" object of the reply is returned; a reply without it throws JSONException
        // and fails the test.
        return JSONObject(c.inputStream.bufferedReader().readText()).getJSONObject("data")
    }

    /**
     * The default names are what the header check expects, "Ali Valiyev".
     */
    private fun settingsOf(phone: String, first: String = "Ali", last: String = "Valiyev") =
        AppStart().signedIn(phone, first, last).apply { activity.navigate(Direction.Settings) }

    /** The list of the pick sheet [D] that the settings screen shows. */
    private inline fun <reified D : Fragment> AppStart.sheet(): RecyclerView {
        // Set inside the wait's lambda and read after it, so it is a var captured by the closure.
        var list: RecyclerView? = null
        // The wait succeeds only once a row at adapter position 2 is bound, so callers can tap
        // rows 0 to 2 without a null view holder.
        waitUntil(what = D::class.java.simpleName) {
            // Stays null until a sheet of type D is attached and its view exists, so the wait
            // keeps trying across those early states.
            list = shown!!.childFragmentManager.fragments.filterIsInstance<D>().firstOrNull()?.view?.findViewById(extra_R.id.recycler)
            list?.findViewHolderForAdapterPosition(2) != null
        }
        // Not null here, because the wait above only ends when the holder lookup on this list
        // returned non-null.
        return list!!
    }

    @Test
    fun settingsShowTheProfileAndSendTheLanguage() {
        val a = settingsOf("+998913102001")
        val name = a.find<TextView>(extra_R.id.tv_user_full_name, "settings")
        // The header may not be filled when the screen first appears, so the test waits rather
        // than asserting at once.
        a.waitUntil(what = "the header") { name.text.toString() == "Ali Valiyev" }
        assertEquals("+998913102001", a.find<TextView>(extra_R.id.tv_user_phone).text.toString())
        a.tap(a.find<View>(extra_R.id.ll_app_language))
        a.tap(a.sheet<LanguagePickDialog>().findViewHolderForAdapterPosition(2)!!.itemView) // Russian
        // Passes only once the server's stored preference reads "ru", which shows the pick was
        // sent and not only applied locally.
        a.waitUntil(what = "the language sent") { server("preference").getString("language") == "ru" }
        runBlocking { assertEquals("ru", datastore.language.first().langCode) }
        // The pick also changes the JVM default locale, which the test reads directly.
        assertEquals("ru", Locale.getDefault().language)
        // The label is compared with the activity's own string resource, so the check holds
        // whatever the active locale's wording is.
        assertEquals(a.activity.getString(core_R.string.russian), a.find<TextView>(extra_R.id.tv_app_lang).text.toString())
        a.close()
    }

    @Test
    fun themeSetsTheNightModeAndIsKeptAcrossLaunches() {
        val a = settingsOf("+998913102002")
        // Rows 0, 2 and 1 give NO, FOLLOW_SYSTEM and YES. Each step differs from the mode before
        // it, starting from the FOLLOW_SYSTEM left by the @After hook, so every wait sees a real
        // change. The loop ends on YES, which the relaunch below must restore.
        for ((row, mode) in listOf(0 to AppCompatDelegate.MODE_NIGHT_NO, 2 to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, 1 to AppCompatDelegate.MODE_NIGHT_YES)) {
            a.find<View>(extra_R.id.ll_app_theme, "settings").performClick()
            a.tap(a.sheet<ThemePickDialog>().findViewHolderForAdapterPosition(row)!!.itemView)
            a.waitUntil(what = "night mode $mode") { AppCompatDelegate.getDefaultNightMode() == mode }
            // Without this idle time, the next find could land on views of the screen that is
            // being replaced.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the screen is recreated
        }
        // The last pick is kept in the "application" preferences under "app_theme" as
        // ThemeType.NIGHT's keyword.
        assertEquals(ThemeType.NIGHT.keyword, app.getSharedPreferences("application", Context.MODE_PRIVATE).getString("app_theme", null))
        a.close()
        // The next launch: the application applies the kept theme before any screen shows.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // The mode was cleared to UNSPECIFIED just before, so the next assertion passes only if
        // onCreate sets it from the kept preference.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // firstRun = false starts again over the existing signed-in state, waiting up to 30 for
        // the main map screen.
        val b = AppStart(firstRun = false)
        b.waitUntil(30, "the map") { b.destination == main_R.id.mainScreen }
        b.activity.navigate(Direction.Settings)
        // The theme label must also show the night mode text after the relaunch.
        assertEquals(b.activity.getString(core_R.string.ui_night_mode), b.find<TextView>(extra_R.id.tv_app_theme, "settings").text.toString())
        b.close()
    }

    @Test
    fun doNotCallIsSentAndRolledBackWhenTheServerRefuses() {
        val phone = "+998913102003"
        val a = settingsOf(phone)
        val switch = a.find<SwitchCompat>(extra_R.id.switch_do_not_call, "settings")
        // The language label is filled from stored settings, so once it has text the switch starts
        // from its stored state.
        a.waitUntil(what = "the stored settings") { a.find<TextView>(extra_R.id.tv_app_lang).text.isNotEmpty() }
        switch.performClick()
        // The first click turns do-not-call on; the server's preference must come to read true.
        a.waitUntil(what = "do-not-call sent") { server("preference").getBoolean("dontCallMe") }
        runBlocking { assertTrue(datastore.userSettings.first().dontCallMe) }
        // After this call the server is expected to refuse this phone's next preference change.
        AppStart.stub("POST", "stub/preference/refuse", """{"phoneNumber":"$phone"}""")
        // This click tries to turn the switch off, which the server now refuses.
        switch.performClick()
        val refused = a.activity.getString(core_R.string.dont_have_permission)
        // The roll-back is seen as both the permission-denied toast and the switch checked again;
        // either alone is not enough.
        a.waitUntil(what = "the roll-back") { ShadowToast.getTextOfLatestToast() == refused && switch.isChecked }
        // Neither the local store nor the server may keep the refused value false.
        runBlocking { assertTrue(datastore.userSettings.first().dontCallMe) }
        assertTrue(server("preference").getBoolean("dontCallMe"))
        a.close()
    }

    @Test
    fun profileSavesTheNameAndUploadsTheAvatar() {
        val a = settingsOf("+998913102004")
        // Tapping the header's background view opens ProfileScreen.
        a.tap(a.find<View>(extra_R.id.v_bg_top, "settings")) // the header opens the profile
        a.waitUntil(what = "the profile") { a.shown is ProfileScreen }
        val first = a.find<EditText>(extra_R.id.first_name_edt, "the profile")
        val save = a.find<ViewGroup>(extra_R.id.save_btn).descendants.filterIsInstance<MaterialButton>().first() // ShimmerButton hands clicks to it
        a.waitUntil(what = "the stored name") { first.text.toString() == "Ali" }
        // Too short is refused before anything is sent.
        first.setText("Al")
        a.tap(save)
        a.waitUntil(what = "the length error") { a.find<TextInputLayout>(extra_R.id.textFieldFirstName).error != null }
        // The server still holds "Ali", so nothing was sent for the refused name.
        assertEquals("Ali", server("user").getString("firstName"))
        first.setText("Bobur")
        a.tap(save)
        // The datastore is polled until the save completes, then the server is checked to hold the
        // same value.
        a.waitUntil(what = "the name saved") { runBlocking { datastore.userProfile.first().firstName } == "Bobur" }
        assertEquals("Bobur", server("user").getString("firstName"))
        // A picked picture is shrunk to 1280 px a side, sent as a JPEG, and the server's copy is shown.
        val png = File(app.cacheDir, "picked.png")
        // A 2000x1000 solid red PNG in the cache dir stands in the user's picked picture; red
        // makes the later pixel check simple.
        png.outputStream().use { Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        a.tap(a.find<View>(extra_R.id.iv_avatar))
        // The avatar tap must start an activity for a result; Robolectric records it instead of
        // launching it.
        val pick = shadowOf(a.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Returns the PNG's file URI as that result, as a picker would.
        shadowOf(a.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // The stored avatar becomes a server path starting "uploads/" once the upload has
        // finished; up to 30 is allowed for it.
        a.waitUntil(30, "the upload") { runBlocking { datastore.userProfile.first().avatar }.orEmpty().startsWith("uploads/") }
        val bytes = URL(AppStart.stubUrl + runBlocking { datastore.userProfile.first().avatar }).readBytes()
        val sent = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The first two bytes, FF D8, are the JPEG start-of-image marker, so the server holds a
        // JPEG and not the PNG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
        // The longer side is scaled to 1280 with the ratio kept: 2000x1000 times 1280/2000 = 0.64
        // gives 1280x640.
        assertEquals(1280 to 640, sent.width to sent.height)
        val avatar = a.find<ImageView>(extra_R.id.iv_avatar)
        a.waitUntil(what = "the server's picture") {
            // The drawable is shrunk to 8x8 and its centre pixel sampled; loose bounds allow for
            // JPEG loss, and == true keeps a missing drawable false.
            avatar.drawable?.toBitmap(8, 8)?.getPixel(4, 4)?.let { Color.red(it) > 200 && Color.green(it) < 60 } == true
        }
        a.close()
    }
}
