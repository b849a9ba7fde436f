package uz.unical.umid.main.ui.main.screens

import uz.unical.umid.main.ui.main.dialogs.ChooseReasonDialog

class ArrivingCarChooseReasonAction(private val screen: ArrivingCarScreen) : () -> Unit {
    override fun invoke() {
        // The dialog shares this screen's view model. The chosen order id and reason ids go
        // straight to cancelOrder.
        ChooseReasonDialog(
            viewModel = screen.viewModel,
            listener = { orderId, cancelReasonIds ->
                screen.viewModel.cancelOrder(orderId, cancelReasonIds)
            }
        ).show(
            screen.childFragmentManager,
            "ChooseReasonDialog"
        )
    }
}
