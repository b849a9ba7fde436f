/*
 * Converts ride orders in both directions between the stored EntityOrder form and the UIOrder
 * form. The two methods mirror each other. Scalar fields pass through unchanged. The nested source
 * location, the ordered destination list and the optional additional features are rebuilt as the
 * other side's types. The class holds no state, so one instance can serve any number of
 * conversions in any order.
 */
package uz.unical.umid.domain.data.mappers

import javax.inject.Inject

import uz.unical.umid.core.data.mapper.EntityMapper
import uz.unical.umid.database.db.entity.EntityAdditionalFeatures
import uz.unical.umid.database.db.entity.EntityLocationWithAddress
import uz.unical.umid.database.db.entity.EntityOrder
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UIOrder

/**
 * The constructor takes no arguments and is marked for injection, so the dependency graph can
 * build this mapper on its own. It implements EntityMapper for the EntityOrder and UIOrder pair.
 */
class OrderEntityMapper @Inject constructor() : EntityMapper<EntityOrder, UIOrder> {
    /**
     * Copies the source location's latitude, longitude, address and reached flag into a new
     * UILocationWithAddress. Each destination is mapped the same way, keeping list order, so a
     * three-stop entity yields three UI stops in the same sequence. A null additionalFeatures list
     * stays null because of the safe call. Each stored feature gets the fixed arguments true and
     * null for its last two parameters, since the entity carries no values for them.
     */
    override fun mapFromEntity(entity: EntityOrder): UIOrder {
        // Every argument is positional, so the order here must match the UIOrder constructor
        // exactly. If two neighbouring parameters of the same type are swapped or inserted there,
        // this still compiles but puts values in the wrong fields.
        return UIOrder(
            entity.id,
            entity.paymentType,
            entity.cardId,
            entity.cardNumber,
            UILocationWithAddress(
                entity.sourceLocation.latitude,
                entity.sourceLocation.longitude,
                entity.sourceLocation.address,
                entity.sourceLocation.reached
            ),
            entity.destinationLocations.map { destination ->
                UILocationWithAddress(
                    destination.latitude,
                    destination.longitude,
                    destination.address,
                    destination.reached
                )
            },
            entity.price,
            entity.isActive,
            entity.airConditioner,
            entity.state,
            entity.isForSomeone,
            entity.someoneName,
            entity.someonePhoneNumber,
            entity.driverId,
            entity.driverFirstName,
            entity.driverLastName,
            entity.driverMiddleName,
            entity.driverPhoneNumber,
            entity.driverImage,
            entity.carColor,
            entity.carNumber,
            entity.brandId,
            entity.brandName,
            entity.modelId,
            entity.modelName,
            entity.tariffId,
            entity.tariffName,
            entity.tariffMapImage,
            entity.userPhoneNumber,
            entity.userFirstName,
            entity.userLastName,
            entity.time,
            entity.entrance,
            entity.comment,
            entity.isSendMessage,
            entity.driverDistance,
            entity.driverDuration,
            entity.searchingDriversAt,
            entity.driverAcceptedAt,
            entity.driverArrivedAt,
            entity.inProcessAt,
            entity.waitingAt,
            entity.initialWaitingTime,
            entity.waitingTime,
            entity.tariffFreeWaitingTime,
            entity.tariffWaitingPrice,
            entity.additionalFeatures?.map { features ->
                UIAdditionalFeature(
                    features.id,
                    features.name,
                    features.price,
                    true,
                    null
                )
            },
            entity.useBalance
        )
    }

    /**
     * Reverses mapFromEntity, but additional features keep only id, name and price. The two extra
     * UI values are dropped. Because of this, mapping a UIOrder to an entity and back always
     * resets them to true and null, whatever they held before.
     */
    override fun mapToEntity(uiModel: UIOrder): EntityOrder {
        // As in mapFromEntity, arguments must follow the EntityOrder constructor order. The
        // feature list is copied into a new mutable list, and a null list stays null through both
        // safe calls.
        return EntityOrder(
            uiModel.id,
            uiModel.paymentType,
            uiModel.cardId,
            uiModel.cardNumber,
            EntityLocationWithAddress(
                uiModel.sourceLocation.latitude,
                uiModel.sourceLocation.longitude,
                uiModel.sourceLocation.address,
                uiModel.sourceLocation.reached
            ),
            uiModel.destinationLocations.map { destination ->
                EntityLocationWithAddress(
                    destination.latitude,
                    destination.longitude,
                    destination.address,
                    destination.reached
                )
            },
            uiModel.price,
            uiModel.isActive,
            uiModel.airConditioner,
            uiModel.state,
            uiModel.isForSomeone,
            uiModel.someoneName,
            uiModel.someonePhoneNumber,
            uiModel.driverId,
            uiModel.driverFirstName,
            uiModel.driverLastName,
            uiModel.driverMiddleName,
            uiModel.driverPhoneNumber,
            uiModel.driverImage,
            uiModel.carColor,
            uiModel.carNumber,
            uiModel.brandId,
            uiModel.brandName,
            uiModel.modelId,
            uiModel.modelName,
            uiModel.tariffId,
            uiModel.tariffName,
            uiModel.tariffMapImage,
            uiModel.userPhoneNumber,
            uiModel.userFirstName,
            uiModel.userLastName,
            uiModel.time,
            uiModel.entrance,
            uiModel.comment,
            uiModel.isSendMessage,
            uiModel.driverDistance,
            uiModel.driverDuration,
            uiModel.searchingDriversAt,
            uiModel.driverAcceptedAt,
            uiModel.driverArrivedAt,
            uiModel.inProcessAt,
            uiModel.waitingAt,
            uiModel.initialWaitingTime,
            uiModel.waitingTime,
            uiModel.tariffFreeWaitingTime,
            uiModel.tariffWaitingPrice,
            uiModel.additionalFeatures?.map { feature ->
                EntityAdditionalFeatures(
                    feature.id,
                    feature.name,
                    feature.price
                )
            }?.toMutableList(),
            uiModel.useBalance
        )
    }
}
