/*
 * Keeps the arriving-car screen in step with the active order by collecting the view model's order
 * flow and rewriting its views on each emission. A cancelled order sends the user back and drops
 * the stored order before any view is touched. Otherwise the driver, car, route, price, tariff and
 * feature views are filled, then the order state decides between drawing the approach route and
 * switching the map to arrived mode.
 */
package uz.unical.umid.main.ui.main.screens

import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.domain.utils.ktx.moneyFormat

class ActiveOrderObserver(private val screen: ArrivingCarScreen) {
    suspend fun observe() {
        // collectLatest cancels a still-running handler when a newer order arrives, so only the
        // latest order's state reaches the views.
        screen.viewModel.activeOrder.collectLatest { order ->
            if (order?.state == OrderState.CANCELLED.value){
                screen.binding.backBtn.performClick()
                screen.viewModel.deleteOrder()
                return@collectLatest
            }
            screen.binding.driverLayout.tvCarInfo.text = "${order?.carColor} ${order?.brandName} ${
                order?.modelName
            }"
            screen.binding.driverLayout.tvCarNumber.text = order?.carNumber
            screen.binding.driverLayout.tvDriverFullName.text =
                "${order?.driverFirstName ?: ""} ${order?.driverLastName ?: ""}"
            screen.binding.driverLayout.ivDriverImg.loadFromServer(
                url = order?.driverImage,
                firstName = order?.driverFirstName,
                lastName = order?.driverLastName,
            )
            // The "add stop" option is only offered while there are fewer than two destinations
            screen.binding.bottomSheetAdditionalFeature.addStopLayout.isGone =
                (order?.destinationLocations?.size ?: 0) >= 2

            screen.destinationInfoAdapter.submitList(order?.destinationLocations)
            screen.binding.bottomSheetAdditionalFeature.tvPrice.text =
                order?.price?.moneyFormat(Config.CURRENCY)
            screen.binding.bottomSheetAdditionalFeature.tvTariffName.text = order?.tariffName ?: ""

            screen.binding.bottomSheetAdditionalFeature.rvOrderFeatures.isVisible =
                !(order?.additionalFeatures.isNullOrEmpty())

            screen.orderFeaturesAdapter.submitList(order?.additionalFeatures)

            // Only CAR_ACCEPTED and CAR_ARRIVED change the status line and the map; any other
            // state keeps whatever these views last showed.
            if (order?.state == OrderState.CAR_ACCEPTED.value) {
                screen.binding.infoTv.text =
                    screen.getString(R.string.arriving_in_min, screen.viewModel.activeOrder.value?.driverDuration?.toInt())
                screen.binding.runPeopleImg.isGone = true
                screen.binding.tvRunPeople.isGone = true
                screen.parentScreen.setUpDirections()

            } else if (order?.state == OrderState.CAR_ARRIVED.value) {
                // On arrival the approach route and the search animation are removed, and map
                // touches and pin animation are enabled again.
                screen.parentScreen.mapController?.removeCabArrivingPolyline()
                screen.parentScreen.isVisibleLottieSearchAnimation(false)
                screen.parentScreen.mapController?.setMapTouchDetection(true)
                screen.viewModel.canPinAnimate = true
                screen.binding.infoTv.text = screen.getString(R.string.your_car_here)
                screen.viewModel.setCanDraw(true)
                screen.binding.runPeopleImg.isGone = !screen.showRunPeople
                screen.binding.tvRunPeople.isGone = !screen.showRunPeople
            }
        }
    }

}
