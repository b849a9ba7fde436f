package uz.unical.umid.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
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

    /** No two texts of a layout, as inflated 320 dp wide, lie on one another (the first cut stacked every view at one corner). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn
    fun noLayoutStacksItsTexts() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        Config.primaryColor = uz.unical.umid.core.R.color.green
        val stacked = listOf("auth", "core", "extra", "main").flatMap { module ->
            val pkg = "uz.unical.umid.$module.databinding"
            File("src/main/java/" + pkg.replace('.', '/')).list()!!.map { it.removeSuffix(".java") }.mapNotNull { name ->
                // The activity's layouts hold fragments, which only an activity inflates: the app's start shows them.
                val root = runCatching {
                    (Class.forName("$pkg.$name").getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, LayoutInflater.from(context), FrameLayout(context), false) as androidx.viewbinding.ViewBinding).root
                }.getOrNull() ?: return@mapNotNull null
                // Labels the code fills get a word, as they have when shown.
                fun fill(view: View) {
                    if (view is TextView && view !is android.widget.CompoundButton && view.text.isEmpty()) view.text = "Word"
                    if (view is ViewGroup) (0 until view.childCount).forEach { fill(view.getChildAt(it)) }
                }
                fill(root)
                // On the 320x470 dp screen of the tests, sized by its own layout params as a screen or sheet is.
                FrameLayout(context).apply { addView(root) }.run {
                    measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
                    layout(0, 0, 320, 470)
                }
                val texts = mutableListOf<Pair<View, android.graphics.Rect>>()
                fun walk(view: View, x: Int, y: Int) {
                    if (view.visibility != View.VISIBLE) return
                    val rect = android.graphics.Rect(x + view.left, y + view.top, x + view.right, y + view.bottom)
                    if (view is TextView && !rect.isEmpty) texts += view to rect
                    if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it), rect.left - view.scrollX, rect.top - view.scrollY) }
                }
                walk(root, -root.left, -root.top)
                texts.indices.flatMap { i -> (i + 1 until texts.size).map { texts[i] to texts[it] } }
                    .filter { (a, b) -> android.graphics.Rect.intersects(a.second, b.second) }
                    .map { (a, b) -> "$name: " + listOf(a.first, b.first).joinToString(" / ") { if (it.id == View.NO_ID) it.javaClass.simpleName else context.resources.getResourceEntryName(it.id) } }
                    .firstOrNull()
            }
        }
        assertTrue(stacked.joinToString("\n"), stacked.isEmpty())
    }
}
