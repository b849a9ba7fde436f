package uz.unical.umid.start

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import uz.unical.umid.auth.R as auth_R

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /** A first run opens on the language screen; the README's start command keeps its picture. */
    @Test
    fun firstRunShowsTheLanguageScreen() {
        val app = AppStart()
        app.waitUntil(what = "the language screen") { app.destination == auth_R.id.languageScreen }
        assertEquals(auth_R.id.languageScreen, app.destination)
        System.getProperty("start.picture")?.let { app.picture(File(it)) }
        app.close()
    }
}
