/*
 * Holds one tariff's prices, free allowances, state, driver figures and image references as
 * read-only fields. The only exception is its list position, which stays mutable.
 */
package uz.unical.umid.main.data.models

import uz.unical.umid.domain.data.enums.main.EnumItemPosition
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.main.data.enums.TariffStateEnum

/**
 * Equality, hashCode and copy cover every constructor field, including itemPosition. Only id and
 * itemPosition are non-null, and itemPosition defaults to AMONG.
 */
data class UITariff(
    val id: String,
    val name: String?,
    val description: String?,
    val starterPrice: Double?,
    val freeStarterKm: Double?,
    val freeWaitingTime: Double?,
    val waitingPrice: Double?,
    val perKmPrice: Double?,
    val conditioner: Boolean?,
    val conditionerPrice: Double?,
    val state: TariffStateEnum?,
    val driversCount: Int?,
    val driverAvgComeTime: Double?,
    val price: Double?,
    val mainImage: String?,
    val mainImageNight: String?,
    val mapImage: String?,
    var itemPosition: EnumItemPosition = EnumItemPosition.AMONG,
    val additionalFeatures: List<UIAdditionalFeature>?,
    val additionalFeaturesPrice : Double?
)
