/*
 * Creates a temporary new order first, then requests the address search dialog.
 */
package uz.unical.umid.main.ui.main

class CreateOrderAndShowSearchDialog(private val screen: MainScreen) {
    suspend fun run() {
        screen.viewModel.createTempForNewOrder()
        screen.viewModel.requestShowSearchAddressDialog.send(Unit)
    }
}
