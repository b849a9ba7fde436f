package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.SearchSingleAddressDialog

class CarSearchScreenSetupUi21(private val instance: CarSearchScreen) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke(): Unit {
        // Opens without arguments, under a tag in the child fragment manager.
        SearchSingleAddressDialog().show(instance.childFragmentManager, "SearchSingleAddressDialog")
    }


}
