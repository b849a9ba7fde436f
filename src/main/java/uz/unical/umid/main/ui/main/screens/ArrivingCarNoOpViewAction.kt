/*
 * A shared view handler that ignores its view and does nothing.
 */
package uz.unical.umid.main.ui.main.screens

import android.view.View

object ArrivingCarNoOpViewAction : (View) -> Unit {
    override fun invoke(view: View) {

    }
}
