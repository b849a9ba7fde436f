package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.ChooseReasonDialog

class ArrivingCarChooseReasonAction(private val screen: ArrivingCarScreen) : () -> Unit {
    override fun invoke() {
        // The dialog shares this screen's view model. The comment and the chosen reason ids go
        // straight to cancelOrder.
        ChooseReasonDialog(
            viewModel = screen.viewModel,
            onAction = { comment, cancelReasonIds ->
                screen.viewModel.cancelOrder(comment, cancelReasonIds)
            }
        ).show(
            screen.childFragmentManager,
            "ChooseReasonDialog"
        )
    }
}
