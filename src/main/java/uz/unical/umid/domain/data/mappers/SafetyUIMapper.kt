/*
 * Copies a city's emergency contact record (city, police, ambulance and service numbers) between
 * UISafety and ResponseSafety in both directions, field for field.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.main.UISafety
import uz.unical.umid.network.data.extra.setting.response.ResponseSafety

class SafetyUIMapper @Inject constructor() : UIMapper<UISafety, ResponseSafety> {
    override fun mapFromUI(uiModel: UISafety): ResponseSafety {
        return ResponseSafety(
            city = uiModel.city,
            policeNumber = uiModel.policeNumber,
            ambulanceNumber = uiModel.ambulanceNumber,
            serviceNumber = uiModel.serviceNumber
        )
    }

    /**
     * No fallback values are applied here, so the UI model gets each number exactly as the
     * response holds it.
     */
    override fun mapToUI(domainModel: ResponseSafety): UISafety {
        return UISafety(
            city = domainModel.city,
            policeNumber = domainModel.policeNumber,
            ambulanceNumber = domainModel.ambulanceNumber,
            serviceNumber = domainModel.serviceNumber
        )
    }
}
