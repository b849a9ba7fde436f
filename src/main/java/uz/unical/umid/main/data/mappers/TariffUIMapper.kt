/*
 * Converts tariffs between the screen model UITariff and the network ResponseTariff, in both
 * directions. Most fields are copied by name. Three need more work: the night image has a
 * different name on each side, the state moves between an enum and its raw value, and the list of
 * additional features goes through the injected AdditionalFeatureMapper. Both methods depend on
 * that injected mapper.
 */
package uz.unical.umid.main.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.main.data.enums.TariffStateEnum
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.network.data.main.order.response.ResponseTariff

class TariffUIMapper @Inject constructor(
    private val additionalFeatureMapper: AdditionalFeatureMapper
) : UIMapper<UITariff, ResponseTariff> {

    /**
     * A null state stays null, and any other state is sent as its value. A null feature list is
     * passed to mapToDomainList as an empty list, so that call never receives null.
     */
    override fun mapFromUI(uiModel: UITariff) = ResponseTariff(
        id = uiModel.id,
        name = uiModel.name,
        description = uiModel.description,
        starterPrice = uiModel.starterPrice,
        freeStarterKm = uiModel.freeStarterKm,
        freeWaitingTime = uiModel.freeWaitingTime,
        waitingPrice = uiModel.waitingPrice,
        perKmPrice = uiModel.perKmPrice,
        conditioner = uiModel.conditioner,
        conditionerPrice = uiModel.conditionerPrice,
        state = uiModel.state?.value,
        driversCount = uiModel.driversCount,
        driverAvgComeTime = uiModel.driverAvgComeTime,
        price = uiModel.price,
        mainImage = uiModel.mainImage,
        nightMainImage = uiModel.mainImageNight,
        mapImage = uiModel.mapImage,
        additionalFeatures = additionalFeatureMapper.mapToDomainList(uiModel.additionalFeatures
                ?: emptyList()),
        additionalFeaturesPrice = uiModel.additionalFeaturesPrice
    )

    /**
     * The raw state becomes an enum through the tariffState extension in TariffStateEnum's scope,
     * and a null state stays null. nightMainImage fills mainImageNight, and a missing feature list
     * reaches mapToUIList as an empty list.
     */
    override fun mapToUI(domainModel: ResponseTariff) = UITariff(
        id = domainModel.id,
        name = domainModel.name,
        description = domainModel.description,
        starterPrice = domainModel.starterPrice,
        freeStarterKm = domainModel.freeStarterKm,
        freeWaitingTime = domainModel.freeWaitingTime,
        waitingPrice = domainModel.waitingPrice,
        perKmPrice = domainModel.perKmPrice,
        conditioner = domainModel.conditioner,
        conditionerPrice = domainModel.conditionerPrice,
        state = domainModel.state?.let { with(TariffStateEnum) { it.tariffState } },
        driversCount = domainModel.driversCount,
        driverAvgComeTime = domainModel.driverAvgComeTime,
        price = domainModel.price,
        mainImage = domainModel.mainImage,
        mainImageNight = domainModel.nightMainImage,
        mapImage = domainModel.mapImage,
        additionalFeatures = additionalFeatureMapper.mapToUIList(
            domainModel.additionalFeatures
                ?: emptyList()
        ),
        additionalFeaturesPrice = domainModel.additionalFeaturesPrice
    )
}
