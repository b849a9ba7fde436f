package uz.unical.umid.main.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.data.networking.base.BaseValidationErrorResponse
import uz.unical.umid.core.utils.LogUtils
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.network.data.main.order.request.RequestOrderCreate

class MainRepository : BaseRepository() {

    /**
     * The flow is cold, so each collection sends its own create request. On success it emits
     * Loading, then the response data.
     */
    fun orderCreate(
        tariffId: String?,
        tariffIds: List<String>,
        sourceLocation: UILocation,
        destinationLocations: List<UILocation>,
        airConditioner: Boolean,
        isForSomeone: Boolean,
        someoneName: String?,
        someonePhoneNumber: String?,
        comment: String?,
        additionalFeatureIds: List<UIAdditionalFeature>?,
        useBalance: Boolean,
    ): Flow<UIState<String>> = flow {
        // A null or blank tariff fails at once with a validation error, before Loading is emitted
        // and without any request.
        if (tariffId.isNullOrBlank()) {
            emit(
                UIState.Fail(
                    ResponseCodes.VALIDATION_ERROR,
                    dataValidation = BaseValidationErrorResponse(
                        message = context.getString(R.string.not_available)
                    )
                )
            )
            return@flow
        }

        // The exception is held here and emitted after the try block, so the failure state is
        // emitted outside the catch.
        var err: Exception? = null
        try {
            emit(UIState.Loading())

            val response = orderPort.orderCreate(
                request = RequestOrderCreate(
                    tariffId = tariffId,
                    tariffIds = tariffIds,
                    sourceLocation = locationUIMapper.mapFromUI(sourceLocation),
                    destinationLocations = locationUIMapper.mapToDomainList(destinationLocations),
                    airConditioner = airConditioner,
                    isForSomeone = isForSomeone,
                    someoneName = someoneName,
                    someonePhoneNumber = someonePhoneNumber,
                    comment = comment,
                    // Only the features that belong to the chosen tariff are sent
                    additionalFeatureIds = additionalFeatureIds?.filter { it.tariffId == tariffId }?.map { it.id },
                    useBalance = useBalance
                )
            )

            emit(
                UIState.Success(
                    data = response.data
                )
            )
        } catch (e: Exception) {
            err = e
        }

        if (err != null) {
            // Only serialization failures are logged, with the method name sent first. Every
            // failure is still emitted as an error state.
            if (err is SerializationException) {
                LogUtils.getInstance().send("orderCreate()")
                LogUtils.getInstance().send(err)
            }

            emit(
                err.error()
            )
        }
    }

}
