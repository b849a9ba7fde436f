/*
 * Converts a ride order in both directions between the flat UIOrder shape and the nested
 * ResponseOrder network shape. mapFromUI rebuilds the nested card, driver, tariff, brand, model
 * and location objects from groups of flat nullable fields, creating each one only when its key
 * fields are present. mapToUI flattens them back with safe calls, so a missing nested object
 * becomes a set of null fields. The two directions are not exact inverses: mapToUI fills in
 * location defaults, marks every additional feature checked and resets time and isSendMessage, and
 * mapFromUI carries none of these over.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.UIMapper
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.network.data.main.order.request.NetworkLocationWithAddress
import uz.unical.umid.network.data.main.order.response.ResponseAdditionalFeature
import uz.unical.umid.network.data.main.order.response.ResponseOrder

class OrderUIDomainMapper @Inject constructor() : UIMapper<UIOrder, ResponseOrder> {
    override fun mapFromUI(uiModel: UIOrder) = ResponseOrder(
        id = uiModel.id,
        paymentType = uiModel.paymentType,
        card = if (uiModel.cardId != null && uiModel.cardNumber != null) {
            // Built only when both cardId and cardNumber are set; an order with just one of them
            // goes out with card = null.
            ResponseOrder.Card(uiModel.cardId, uiModel.cardNumber)
        } else null,
        sourceLocation = NetworkLocationWithAddress(
            uiModel.sourceLocation.latitude,
            uiModel.sourceLocation.longitude,
            uiModel.sourceLocation.address,
            uiModel.sourceLocation.reached
        ),
        destinationLocations = uiModel.destinationLocations.map {
            // Destinations keep their list order. Address and reached pass through as they are,
            // and mapToUI puts in "" and false when the network values are null.
            NetworkLocationWithAddress(
                it.latitude,
                it.longitude,
                it.address,
                it.reached
            )
        },
        price = uiModel.price,
        isActive = uiModel.isActive,
        airConditioner = uiModel.airConditioner,
        state = uiModel.state,
        isForSomeone = uiModel.isForSomeone,
        someoneName = uiModel.someoneName,
        someonePhoneNumber = uiModel.someonePhoneNumber,
        driver = if (
            uiModel.driverId != null &&
            uiModel.driverFirstName != null
        ) ResponseOrder.Driver(
            id = uiModel.driverId,
            firstName = uiModel.driverFirstName,
            lastName = uiModel.driverLastName,
            middleName = uiModel.driverMiddleName,
            phoneNumber = uiModel.driverPhoneNumber,
            image = uiModel.driverImage,
            color = uiModel.carColor,
            number = uiModel.carNumber,
            brand = uiModel.brandId?.let {
                // The driver is sent only when driverId and driverFirstName are both set, while
                // last name, phone, image and car fields may still be null. A brand exists only
                // when brandId is set, and its name can still be null.
                ResponseOrder.BaseModel(uiModel.brandId, uiModel.brandName)
            },
            model = uiModel.modelId?.let {
                // Same rule as brand: no modelId means model = null, even if modelName is set.
                ResponseOrder.BaseModel(uiModel.modelId, uiModel.modelName)
            }
        ) else null,
        tariff = if (uiModel.tariffId != null && uiModel.tariffName != null) {
            // Requires both tariffId and tariffName. freeWaitingTime and waitingPrice travel
            // inside the tariff, so they are dropped whenever the tariff is, and mapToUI reads
            // them back from it.
            ResponseOrder.RequestTariff(
                id = uiModel.tariffId!!,
                name = uiModel.tariffName,
                mapImage = uiModel.tariffMapImage,
                freeWaitingTime = uiModel.tariffFreeWaitingTime,
                waitingPrice = uiModel.tariffWaitingPrice
            )
        } else null,
        user = ResponseOrder.User(
            phoneNumber = uiModel.userPhoneNumber,
            firstName = uiModel.userFirstName,
            lastName = uiModel.userLastName
        ),
        entrance = uiModel.entrance,
        comment = uiModel.comment,
        driverDistance = uiModel.driverDistance,
        driverDuration = uiModel.driverDuration,
        searchingDriversAt = uiModel.searchingDriversAt,
        driverAcceptedAt = uiModel.driverAcceptedAt,
        driverArrivedAt = uiModel.driverArrivedAt,
        inProcessAt = uiModel.inProcessAt,
        waitingAt = uiModel.waitingAt,
        initialWaitingTime = uiModel.initialWaitingTime,
        waitingTime = uiModel.waitingTime,
        additionalFeatures = uiModel.additionalFeatures?.map {
            // Every UI feature is sent whatever its isChecked flag, which has no network field. A
            // null list stays null and an empty list stays empty.
            ResponseAdditionalFeature(
                id = it.id,
                name = it.name,
                price = it.price
            )
        },
        useBalance = uiModel.useBalance
    )

    /**
     * A missing driver, tariff, card, brand or model turns each of its flat fields into null
     * through the safe calls. The user is read without a safe call. time and isSendMessage have no
     * source in ResponseOrder and always start at 0L and false.
     */
    override fun mapToUI(domainModel: ResponseOrder) = UIOrder(
        id = domainModel.id,
        paymentType = domainModel.paymentType,
        cardId = domainModel.card?.id,
        cardNumber = domainModel.card?.number,
        sourceLocation = UILocationWithAddress(
            domainModel.sourceLocation.latitude,
            domainModel.sourceLocation.longitude,
            domainModel.sourceLocation.address ?: "",
            domainModel.sourceLocation.reached ?: false
        ),
        destinationLocations = domainModel.destinationLocations.map {
            // A null address becomes "" and a null reached becomes false, so after a round trip
            // through mapFromUI these defaults are sent instead of null.
            UILocationWithAddress(
                it.latitude,
                it.longitude,
                it.address ?: "",
                it.reached ?: false
            )
        },
        price = domainModel.price,
        isActive = domainModel.isActive,
        airConditioner = domainModel.airConditioner,
        state = domainModel.state,
        isForSomeone = domainModel.isForSomeone,
        someoneName = domainModel.someoneName,
        someonePhoneNumber = domainModel.someonePhoneNumber,
        driverId = domainModel.driver?.id,
        driverFirstName = domainModel.driver?.firstName,
        driverLastName = domainModel.driver?.lastName,
        driverMiddleName = domainModel.driver?.middleName,
        driverPhoneNumber = domainModel.driver?.phoneNumber,
        driverImage = domainModel.driver?.image,
        carColor = domainModel.driver?.color,
        carNumber = domainModel.driver?.number,
        brandId = domainModel.driver?.brand?.id,
        brandName = domainModel.driver?.brand?.name,
        modelId = domainModel.driver?.model?.id,
        modelName = domainModel.driver?.model?.name,
        tariffId = domainModel.tariff?.id,
        tariffName = domainModel.tariff?.name,
        tariffMapImage = domainModel.tariff?.mapImage,
        userPhoneNumber = domainModel.user.phoneNumber,
        userFirstName = domainModel.user.firstName,
        userLastName = domainModel.user.lastName,
        entrance = domainModel.entrance,
        comment = domainModel.comment,
        driverDistance = domainModel.driverDistance,
        driverDuration = domainModel.driverDuration,
        searchingDriversAt = domainModel.searchingDriversAt,
        driverAcceptedAt = domainModel.driverAcceptedAt,
        driverArrivedAt = domainModel.driverArrivedAt,
        inProcessAt = domainModel.inProcessAt,
        waitingAt = domainModel.waitingAt,
        initialWaitingTime = domainModel.initialWaitingTime,
        waitingTime = domainModel.waitingTime,
        tariffFreeWaitingTime = domainModel.tariff?.freeWaitingTime,
        tariffWaitingPrice = domainModel.tariff?.waitingPrice,
        additionalFeatures = domainModel.additionalFeatures?.map {
            // Every feature that comes with the order is marked checked, so it shows as selected
            // in the UI.
            UIAdditionalFeature(
                id = it.id,
                name = it.name,
                price = it.price,
                isChecked = true
            )
        },
        useBalance = domainModel.useBalance,
        time = 0L,
        isSendMessage = false
    )
}
