/*
 * No-argument action that shows a new SearchSingleAddressDialog, built with its default arguments,
 * in the given screen's child fragment manager.
 */
package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.SearchSingleAddressDialog

class CarSearchSearchAddressAction(private val screen: CarSearchScreen) : () -> Unit {
    override fun invoke(): Unit {
        SearchSingleAddressDialog().show(screen.childFragmentManager, "SearchSingleAddressDialog")
    }


}
