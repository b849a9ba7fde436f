/*
 * Converts a cab location between its UI model and network response. orderId, driverId,
 * coordinates and bearing copy straight across, while time is handled differently in each
 * direction.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToStringDate
import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.network.data.main.order.response.ResponseCabLocation

class CabLocationUIMapper @Inject constructor() : UIMapper<UICabLocation, ResponseCabLocation> {
    /**
     * The UI time is turned into a string by formatToStringDate with Utilities.server before it
     * goes into the response.
     */
    override fun mapFromUI(uiModel: UICabLocation): ResponseCabLocation = ResponseCabLocation(
        uiModel.orderId, uiModel.driverId, uiModel.latitude, uiModel.longitude, uiModel.bearing, uiModel.time.formatToStringDate(
            Utilities.server
        )
    )

    /**
     * No time is read from the response; time is always 0L, so a UI-to-response-to-UI round trip
     * does not keep it.
     */
    override fun mapToUI(domainModel: ResponseCabLocation): UICabLocation = UICabLocation(
        domainModel.orderId, domainModel.driverId, domainModel.latitude, domainModel.longitude, domainModel.bearing, 0L
    )

}
