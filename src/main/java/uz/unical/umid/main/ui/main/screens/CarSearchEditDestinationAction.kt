package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.EditOrDeleteDestinationDialog

class CarSearchEditDestinationAction(private val index: kotlin.Int, private val screen: CarSearchScreen) :
    () -> Unit {
    override fun invoke(): Unit {
        // index is passed to the dialog unchanged. The tag names the dialog in the child manager.
        EditOrDeleteDestinationDialog(index).show(
            screen.childFragmentManager,
            "EditOrDeleteDestinationDialog"
        )
    }
}
