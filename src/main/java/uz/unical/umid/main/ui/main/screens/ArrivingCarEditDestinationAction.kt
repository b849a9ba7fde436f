/*
 * Opens the edit-or-delete dialog for the destination at index, in the screen's child fragment
 * manager under a fixed tag.
 */
package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.EditOrDeleteDestinationDialog

class ArrivingCarEditDestinationAction(
    private val index: Int,
    private val screen: ArrivingCarScreen
) : () -> Unit {
    override fun invoke() {
        EditOrDeleteDestinationDialog(position = index).show(
            screen.childFragmentManager,
            "EditOrDeleteDestinationDialog"
        )
    }
}
