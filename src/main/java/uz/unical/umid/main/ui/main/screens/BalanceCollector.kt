/*
 * Collects the view model's balance into a collector that toggles the use-balance switch.
 */
package uz.unical.umid.main.ui.main.screens

class BalanceCollector(
    private val screen: OrderOptionsScreen
) {
    suspend fun collect() {
        screen.viewModel.balance.collect(UseBalanceVisibilityCollector(screen))
    }
}
