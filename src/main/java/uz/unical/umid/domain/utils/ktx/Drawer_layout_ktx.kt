/*
 * Registers a drawer listener that forwards only the slide progress to a lambda; the other drawer
 * callbacks are left empty.
 */
package uz.unical.umid.domain.utils.ktx

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Returns the registered listener, which a caller needs to pass to removeDrawerListener later.
 */
fun DrawerLayout.addOnSlideListener(onDrawerSlide: (Float) -> Unit) =
    object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            onDrawerSlide.invoke(slideOffset)
        }

        override fun onDrawerClosed(drawerView: View) {}
        override fun onDrawerOpened(drawerView: View) {}
        override fun onDrawerStateChanged(newState: Int) {}
    }.also { drawerListener ->
        addDrawerListener(drawerListener)
    }
