/*
 * Suspends while passing each request-work deep link to PaymentMethodNavigator.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun MainScreen.collectRequestWorkDeepLink() {
    viewModel.requestWorkDeepLink.receiveAsFlow().collect(PaymentMethodNavigator(this))
}
