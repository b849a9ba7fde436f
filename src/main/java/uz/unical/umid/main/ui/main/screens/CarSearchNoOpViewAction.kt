/*
 * View callback that takes any view and does nothing when invoked.
 */
package uz.unical.umid.main.ui.main.screens

import android.view.View

object CarSearchNoOpViewAction : kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: View) {

    }


}
