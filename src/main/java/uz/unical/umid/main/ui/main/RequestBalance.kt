/*
 * Only triggers the balance load; nothing is collected here.
 */
package uz.unical.umid.main.ui.main

internal suspend fun MainScreen.requestBalance() {

    viewModel.loadBalance()

}
