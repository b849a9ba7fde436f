/*
 * Requests the additional features, then the card list 404 ms later.
 */
package uz.unical.umid.main.ui.main.screens

import kotlinx.coroutines.delay

internal suspend fun OrderOptionsScreen.loadCardsAfterDelay() {
    viewModel.getAdditionalFeatures()
    delay(404)
    viewModel.getCardList()
}
