/*
 * No-argument action that shows a SearchSingleAddressDialog for the stored index, with false as
 * its second argument, in the screen's child fragment manager.
 */
package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.SearchSingleAddressDialog

class CarSearchSearchDestinationAction(private val index: kotlin.Int, private val screen: CarSearchScreen) :
    () -> Unit {
    override fun invoke(): Unit {
        // Each call builds a new dialog, under the same tag that the address action uses.
        SearchSingleAddressDialog(index, false).show(
            screen.childFragmentManager,
            "SearchSingleAddressDialog"
        )
    }

}
