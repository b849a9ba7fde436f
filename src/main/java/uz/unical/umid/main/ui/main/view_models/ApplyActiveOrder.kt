/*
 * Copies each field of the given order into the view model's state holders and stores its id in
 * the global Variables, so later reads of the active order, locations, payment, comment and
 * options reflect this order. The emit calls can suspend, which is why the function is suspend.
 */
package uz.unical.umid.main.ui.main.view_models

import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.data.model.main.UIPaymentType
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.main.data.models.UIOrderForSomeone

suspend fun MainViewModel.applyActiveOrder(uiOrder: UIOrder) {
    Variables.currentOrderId = uiOrder.id
    _activeOrder.value = uiOrder
    _sourceLocation.value = uiOrder.sourceLocation
    _yourLocation.emit(uiOrder.sourceLocation)
    _destinationLocations.value = uiOrder.destinationLocations
    _paymentTypeState.emit(UIPaymentType(uiOrder.paymentType, uiOrder.cardId, uiOrder.cardNumber))
    _commentState.value = uiOrder.comment
    _orderForSomeoneState.value =
        UIOrderForSomeone(uiOrder.isForSomeone, uiOrder.someoneName, uiOrder.someonePhoneNumber)
    _airConditionState.value = uiOrder.airConditioner
}
