package uz.unical.umid.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.core.utils.Config
import uz.unical.umid.main.databinding.ScreenMainBinding
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every view binding of main finds each view it looks up, of its type, in its layout. */
@RunWith(RobolectricTestRunner::class)
class MainBindingsInflateTest {

    @Test
    fun everyBindingInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val inflater = LayoutInflater.from(context)
        // ShimmerButton reads the colour the application sets at start
        Config.primaryColor = uz.unical.umid.core.R.color.green
        val pkg = ScreenMainBinding::class.java.`package`!!.name
        val names = File("src/main/java/" + pkg.replace('.', '/')).list()!!.map { it.removeSuffix(".java") }
        val failed = names.mapNotNull { name ->
            val inflate = Class.forName("$pkg.$name")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            try {
                inflate.invoke(null, inflater, FrameLayout(context), false); null
            } catch (e: InvocationTargetException) {
                "$name: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
