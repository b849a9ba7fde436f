/*
 * Converts an order received from the server into the flat row kept in the local database, and
 * converts that row back into the server's nested shape. mapFromNetwork flattens the card, driver,
 * brand, model, tariff and user objects into separate nullable columns. mapToNetwork rebuilds each
 * nested object only when its key columns are present. The two directions are not exact inverses:
 * null addresses and reached flags become defaults, and partly filled nested objects come back as
 * null.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject
import uz.unical.umid.core.data.mapper.DomainMapper
import uz.unical.umid.database.db.entity.EntityAdditionalFeatures
import uz.unical.umid.database.db.entity.EntityLocationWithAddress
import uz.unical.umid.database.db.entity.EntityOrder
import uz.unical.umid.network.data.main.order.request.NetworkLocationWithAddress
import uz.unical.umid.network.data.main.order.response.ResponseAdditionalFeature
import uz.unical.umid.network.data.main.order.response.ResponseOrder

/**
 * Takes no dependencies and holds no state, so a single injected instance can serve any number of
 * conversions.
 */
class OrderDomainMapper @Inject constructor() : DomainMapper<ResponseOrder, EntityOrder> {

    /**
     * Nested objects that may be absent (card, driver, brand, model, tariff) are read through safe
     * calls, so a missing one leaves its columns null instead of failing. sourceLocation,
     * destinationLocations and user are dereferenced directly.
     */
    override fun mapFromNetwork(domainModel: ResponseOrder): EntityOrder {
        // time and isSendMessage have no source in the response. Every call sets them to 0 and
        // false, and mapToNetwork never reads them.
        return EntityOrder(
            id = domainModel.id,
            paymentType = domainModel.paymentType,
            cardId = domainModel.card?.id,
            cardNumber = domainModel.card?.number,
            sourceLocation = EntityLocationWithAddress(
                latitude = domainModel.sourceLocation.latitude,
                longitude = domainModel.sourceLocation.longitude,
                address = domainModel.sourceLocation.address ?: "",
                reached = domainModel.sourceLocation.reached ?: false
            ),
            destinationLocations = domainModel.destinationLocations.map {
                // Destinations keep their order. A null address becomes an empty string and a null
                // reached becomes false, so stored locations never hold nulls in those two fields.
                EntityLocationWithAddress(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    address = it.address ?: "",
                    reached = it.reached ?: false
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
                // A null feature list stays null, and an empty list becomes an empty mutable list.
                // Otherwise each feature is copied by id, name and price into a new mutable list.
                EntityAdditionalFeatures(
                    id = it.id,
                    name = it.name,
                    price = it.price
                )
            }?.toMutableList(),
            useBalance = domainModel.useBalance,
            time = 0L,
            isSendMessage = false
        )
    }

    /**
     * Each optional nested object is rebuilt only when its required columns are non-null. The !!
     * assertions repeat those checks, so they cannot throw unless a column changes between the
     * check and the read.
     */
    override fun mapToNetwork(entity: EntityOrder): ResponseOrder {
        return ResponseOrder(
            id = entity.id,
            paymentType = entity.paymentType,
            card = if (entity.cardId != null && entity.cardNumber != null) {
                // Both the card id and the card number must be present. A row holding only one of
                // them produces no card at all.
                ResponseOrder.Card(
                    id = entity.cardId!!,
                    number = entity.cardNumber!!
                )
            } else {
                null
            },
            sourceLocation = NetworkLocationWithAddress(
                latitude = entity.sourceLocation.latitude,
                longitude = entity.sourceLocation.longitude,
                address = entity.sourceLocation.address,
                reached = entity.sourceLocation.reached
            ),
            destinationLocations = entity.destinationLocations.map {
                // Address and reached are passed through unchanged. A location that arrived with a
                // null address is therefore sent back with an empty string and reached false, not
                // null.
                NetworkLocationWithAddress(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    address = it.address,
                    reached = it.reached
                )
            },
            price = entity.price,
            isActive = entity.isActive,
            airConditioner = entity.airConditioner,
            state = entity.state,
            isForSomeone = entity.isForSomeone,
            someoneName = entity.someoneName,
            someonePhoneNumber = entity.someonePhoneNumber,
            driver = if (entity.driverId != null && entity.driverFirstName != null) {
                // The driver is rebuilt only when both driverId and driverFirstName are set. For
                // example, a row with driverId 7 and a null first name yields driver = null, which
                // also drops its phone, image, car colour, number, brand and model.
                ResponseOrder.Driver(
                    id = entity.driverId!!,
                    firstName = entity.driverFirstName!!,
                    lastName = entity.driverLastName,
                    middleName = entity.driverMiddleName,
                    phoneNumber = entity.driverPhoneNumber,
                    image = entity.driverImage,
                    color = entity.carColor,
                    number = entity.carNumber,
                    brand = if (entity.brandId != null) {
                        // The brand needs only brandId, so a brand with a null name is still
                        // built. The same rule applies to the model below.
                        ResponseOrder.BaseModel(
                            id = entity.brandId!!,
                            name = entity.brandName
                        )
                    } else {
                        null
                    },
                    model = if (entity.modelId != null) {
                        ResponseOrder.BaseModel(
                            id = entity.modelId!!,
                            name = entity.modelName
                        )
                    } else {
                        null
                    },
                )
            } else {
                null
            },
            tariff = if (entity.tariffId != null && entity.tariffName != null) {
                // The tariff needs both id and name. If either is missing, mapImage,
                // freeWaitingTime and waitingPrice are dropped with it, even when those columns
                // hold values.
                ResponseOrder.RequestTariff(
                    id = entity.tariffId!!,
                    name = entity.tariffName!!,
                    mapImage = entity.tariffMapImage,
                    freeWaitingTime = entity.tariffFreeWaitingTime,
                    waitingPrice = entity.tariffWaitingPrice
                )
            } else {
                null
            },
            user = ResponseOrder.User(
                phoneNumber = entity.userPhoneNumber,
                firstName = entity.userFirstName,
                lastName = entity.userLastName
            ),
            entrance = entity.entrance,
            comment = entity.comment,
            driverDistance = entity.driverDistance,
            driverDuration = entity.driverDuration,
            searchingDriversAt = entity.searchingDriversAt,
            driverAcceptedAt = entity.driverAcceptedAt,
            driverArrivedAt = entity.driverArrivedAt,
            inProcessAt = entity.inProcessAt,
            waitingAt = entity.waitingAt,
            initialWaitingTime = entity.initialWaitingTime,
            waitingTime = entity.waitingTime,
            additionalFeatures = entity.additionalFeatures?.map {
                // Mirrors the forward mapping. A null feature list stays null, and each stored
                // feature becomes a response feature with the same id, name and price.
                ResponseAdditionalFeature(
                    id = it.id,
                    name = it.name,
                    price = it.price
                )
            },
            useBalance = entity.useBalance
        )
    }
}
