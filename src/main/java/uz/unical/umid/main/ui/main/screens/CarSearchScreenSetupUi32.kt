package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.SearchSingleAddressDialog

class CarSearchScreenSetupUi32(private val p0: kotlin.Int, private val instance: CarSearchScreen) :
    () -> Unit {
    override fun invoke(): Unit {
        // Shares its tag with the no-argument variant, so both are found under one name.
        SearchSingleAddressDialog(p0, false).show(
            instance.childFragmentManager,
            "SearchSingleAddressDialog"
        )
    }

}
