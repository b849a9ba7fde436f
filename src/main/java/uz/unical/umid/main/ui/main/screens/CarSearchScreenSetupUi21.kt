package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.SearchSingleAddressDialog

class CarSearchScreenSetupUi21(private val instance: CarSearchScreen) : () -> Unit {
    override fun invoke(): Unit {
        // Opens without arguments, under a tag in the child fragment manager.
        SearchSingleAddressDialog().show(instance.childFragmentManager, "SearchSingleAddressDialog")
    }


}
