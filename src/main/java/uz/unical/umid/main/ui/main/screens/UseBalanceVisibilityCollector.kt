/*
 * Shows the use-balance switch for any nonzero balance, negative ones included, and sets it GONE
 * when the balance is exactly 0.0.
 */
package uz.unical.umid.main.ui.main.screens

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class UseBalanceVisibilityCollector(
    private val screen: OrderOptionsScreen
) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        screen.binding.switchUseBalance.visibility = if (value != 0.0) View.VISIBLE else View.GONE
    }
}
