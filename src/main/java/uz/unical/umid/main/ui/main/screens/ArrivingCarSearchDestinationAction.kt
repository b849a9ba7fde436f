package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.SearchSingleAddressDialog

class ArrivingCarSearchDestinationAction(
    private val index: Int,
    private val screen: ArrivingCarScreen
) : () -> Unit {
    override fun invoke() {
        // isThird = false: the view model is two levels up, this screen's parent.
        SearchSingleAddressDialog(updatePosition = index, isThird = false).show(
            screen.childFragmentManager,
            "SearchSingleAddressDialog"
        )
    }
}
