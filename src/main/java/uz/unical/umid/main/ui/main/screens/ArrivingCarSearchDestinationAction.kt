package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.SearchSingleAddressDialog

class ArrivingCarSearchDestinationAction(
    private val index: Int,
    private val screen: ArrivingCarScreen
) : () -> Unit {
    override fun invoke() {
        // isStart = false makes the dialog work on the destination at index, not on the start
        // point.
        SearchSingleAddressDialog(position = index, isStart = false).show(
            screen.childFragmentManager,
            "SearchSingleAddressDialog"
        )
    }
}
