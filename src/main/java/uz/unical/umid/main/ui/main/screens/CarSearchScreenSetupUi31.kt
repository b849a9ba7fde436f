package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.EditOrDeleteDestinationDialog

class CarSearchScreenSetupUi31(private val p0: kotlin.Int, private val instance: CarSearchScreen) :
    () -> Unit {
    override fun invoke(): Unit {
        // p0 is passed to the dialog unchanged. The tag names the dialog in the child manager.
        EditOrDeleteDestinationDialog(p0).show(
            instance.childFragmentManager,
            "EditOrDeleteDestinationDialog"
        )
    }
}
