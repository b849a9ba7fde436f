/*
 * Opens the single-address search dialog with its default arguments. The screen is used only for
 * its child fragment manager.
 */
package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.SearchSingleAddressDialog

class ArrivingCarSearchAddressAction(private val screen: ArrivingCarScreen) : () -> Unit {
    override fun invoke() {
        SearchSingleAddressDialog().show(
            screen.childFragmentManager,
            "SearchSingleAddressDialog"
        )
    }
}
