package uz.unical.umid.main.ui.main.view_models

import uz.unical.umid.domain.data.model.main.UIPaymentType

/**
 * Sends the chosen payment type and card through mainRepository for the active order.
 */
suspend fun MainViewModel.updatePaymentTypeRemotely(uiPaymentType: UIPaymentType) {
    // "-1" stands in for the order id when there is no active order
    mainRepository.updatePaymentType(
        activeOrder.value?.id ?: "-1",
        uiPaymentType.paymentType,
        uiPaymentType.cardId,
        uiPaymentType.cardNumber
    )
}
