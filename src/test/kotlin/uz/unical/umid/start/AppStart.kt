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
import java.time.Duration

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

    /** Ends the activity, so its collectors of process-wide channels stop before the next test. */
    fun close() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Draws the window into a PNG (Robolectric's native graphics) for a person to look at. */
    fun picture(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
