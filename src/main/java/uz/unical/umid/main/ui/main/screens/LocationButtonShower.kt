/*
 * Makes the request-location button visible in the order options layout.
 */
package uz.unical.umid.main.ui.main.screens

import android.view.View
import uz.unical.umid.main.databinding.ScreenOrderOptionsBinding

class LocationButtonShower(
    private val binding: ScreenOrderOptionsBinding
) {
    fun show() {
        binding.requestLocationBtn.visibility = View.VISIBLE
    }
}
