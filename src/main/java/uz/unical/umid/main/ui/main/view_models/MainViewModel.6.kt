/*
 * Holds the main screen's state for map selection, cab arrival direction, ride comment, chosen
 * tariff, card list and payment type, all in MutableStateFlow fields. Most setters update local
 * state first and then push the same change to MainRepository against the active order. The active
 * order comes from getActiveOrder(); when there is none, the id "-1" is sent instead. Tariff
 * loading and the card list subscribe to repository flows in viewModelScope, so both stop when the
 * view model is cleared.
 */
package uz.unical.umid.main.ui.main.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UIPaymentType
import uz.unical.umid.main.data.models.UIDirection
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.main.data.repositories.MainRepository

// Excerpt: one section of MainViewModel, covering location, pick height, comment,
// first-enter flag, tariff selection and card payment updates.
// Members used here but declared in other parts of the class:
//   fun getIO(): CoroutineDispatcher
//   fun getActiveOrder(): StateFlow<UIOrder?>
class MainViewModel(
  private val mainRepository: MainRepository,
) : ViewModel() {

  // State.
  // Base
  private val _selectionLocation = MutableStateFlow<UILocationWithAddress?>(null)
  private val _canDraw = MutableStateFlow(InitData.canDraw)

  // Get Cab
  private val _selectedTariffState = MutableStateFlow<UITariff?>(null)
  private val _cabArriveDirectionState = MutableStateFlow<UIDirection>(InitData.cabDirection)
  private val _commentState = MutableStateFlow("")

  // Payment Type.
  private val _paymentTypeState = MutableStateFlow<UIPaymentType?>(null)
  private val _cardListState = MutableStateFlow<List<UICard>>(emptyList())

  // Flows.
  val pickHeight: Flow<Int>
    get() = mainRepository.getPickHeight()

  /**
   * Holds the tariff request that is running now, so that getTariffs can cancel it before starting
   * a new one.
   */
  private var tariffJob: Job? = null

  // Base
  fun setSelectionLocation(latitude: Double, longitude: Double) = viewModelScope.launch {
    // The location is published only after the address lookup returns, so observers never see
    // coordinates without an address.
    val address = mainRepository.getAddress(latitude, longitude)
    _selectionLocation.value =
      UILocationWithAddress(
        latitude = latitude,
        longitude = longitude,
        addr = address,
        isEditable = false,
      )
  }

  /**
   * Runs on the IO dispatcher. Any exception is printed and swallowed, and in that case
   * setCabServiceImage is never called.
   */
  fun downloadImages(list: List<String>, filesDir: File) = viewModelScope.launch(getIO()) {
    try {
      val temp = mainRepository.getCabServiceImage(list = list, filesDir)
      mainRepository.setCabServiceImage(temp)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun setPickHeight(pinHeight: Int) = viewModelScope.launch { mainRepository.setPickHeight(pinHeight) }

  fun setCabArriveDirection(cabArriveDirection: UIDirection) {
    _cabArriveDirectionState.value = cabArriveDirection
  }

  fun setCanDraw(canDraw: Boolean) {
    _canDraw.value = canDraw
  }

  // Get Cab
  fun setComment(comment: String) = viewModelScope.launch {
    _commentState.value = comment
    // With no active order, the comment is still sent to the repository under the id "-1".
    val orderId = getActiveOrder().value?.id ?: "-1"

    mainRepository.updateComment(orderId, comment)
  }

  fun getIsFirstEnter(): Flow<Boolean> = mainRepository.getIsFirstEnter()

  fun setFirstEnter(isFirstEnter: Boolean) = viewModelScope.launch {
    mainRepository.setIsFirstEnter(isFirstEnter)
  }

  /**
   * A null tariff clears the local selection but sends nothing to the repository.
   */
  fun setSelectedTariffState(uiTariff: UITariff?) = viewModelScope.launch {
    _selectedTariffState.value = uiTariff
    if (uiTariff != null) {
      val orderId = getActiveOrder().value?.id ?: "-1"
      mainRepository.updateTariff(
        id = orderId,
        tariffId = uiTariff.id,
        tariffName = uiTariff.name,
        tariffPrice = uiTariff.price ?: -1.0,
      )
    }
  }

  fun getTariffs(
    ids: List<String>? = null,
    useBalance: Boolean? = null,
  ) = viewModelScope.launch {
    // Only the latest tariff request is kept running.
    tariffJob?.cancel()
    tariffJob =
      viewModelScope.launch(getIO()) {
        val temp =
          mainRepository.getTariffs(
            orderDirList = ids,
            useBalance = useBalance,
          )
        mainRepository.setTariffs(temp).onEach { tarif ->
          if (tarif?.isNotEmpty() == true) {
            mainRepository
              .getActiveOrder()
              .onEach { ao ->
                if (ao != null && ao.tariff == null)
                  // Picks the cheapest tariff, treating a missing price as 0.0. For example, with
                  // prices null and 5.0, the tariff with the null price wins. This happens only
                  // while the active order has no tariff.
                  setSelectedTariffState(tarif.minByOrNull { it.price ?: 0.0 })
              }
              .launchIn(viewModelScope)
          }
        }
      }
  }

  // Payment.
  fun getCardList() {
    // Each card-list emission replaces the stored list and then sets the payment type. If several
    // cards are marked as main, each one sends its own update, and the last one ends up in the
    // state.
    mainRepository
      .getAllCard()
      .onEach { cardList ->
        _cardListState.emit(cardList)
        // Stays true only when no card in this emission has isMain == true, so an empty list also
        // selects cash.
        var isEmptyMain = true

        cardList.forEach {
          if (it.isMain == true) {
            isEmptyMain = false
            _paymentTypeState.emit(
              UIPaymentType(
                type = PaymentType.CARD.value,
                cardId = it.id,
                cardPan = it.number,
              )
            )

            val orderId = getActiveOrder().value?.id ?: "-1"
            mainRepository.updatePaymentType(
              id = orderId,
              paymentType = PaymentType.CARD.value,
              cardId = it.id,
              cardPan = it.number,
            )
          }
        }

        // Falls back to cash when no card is marked as main.
        if (isEmptyMain) {
          _paymentTypeState.emit(
            UIPaymentType(
              type = PaymentType.CASH.value,
            )
          )

          val orderId = getActiveOrder().value?.id ?: "-1"
          mainRepository.updatePaymentType(
            id = orderId,
            paymentType = PaymentType.CASH.value,
            cardId = null,
            cardPan = null,
          )
        }
      }
      .launchIn(viewModelScope)
  }
}
