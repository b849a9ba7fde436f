package uz.unical.umid.domain.utils.ktx

import com.squareup.moshi.Moshi
import java.io.IOException
import kotlin.io.readText
import retrofit2.HttpException
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.data.networking.base.BaseErrorResponse
import uz.unical.umid.core.data.networking.base.BaseErrorResponseJsonAdapter
import uz.unical.umid.core.data.networking.base.BaseValidationErrorResponse
import uz.unical.umid.core.data.networking.base.BaseValidationErrorResponseJsonAdapter

/**
 * Maps a failure to UIState.Fail. An explicit dataValidation or data argument takes precedence
 * over whatever the server body parses to.
 */
fun <T> Throwable.error(
    dataValidation: BaseValidationErrorResponse? = null,
    data: BaseErrorResponse? = null
): UIState<T> = when {
    // A network-level failure has no server body, so only the validation data passed in is kept.
    this is IOException -> UIState.Fail(
        error = ResponseCodes.CONNECTION_ERROR,
        responseDataValidation = dataValidation
    )

    this is HttpException -> {
        try {
            // Any 5xx status skips body parsing and always reports the temporary-service error.
            if (this.code() >= 500) {
                UIState.Fail(
                    error = ResponseCodes.TEMPORARY_SERVICE_NOT_WORKING_ERROR,
                    message = BaseErrorResponse(
                        ResponseCodes.TEMPORARY_SERVICE_NOT_WORKING_ERROR.code,
                        null,
                        null,
                        null,
                        ResponseCodes.TEMPORARY_SERVICE_NOT_WORKING_ERROR.code
                    )
                )
            } else {
                // A missing error body becomes an empty string. A body that cannot be parsed falls
                // through to the catch below.
                this.response()?.errorBody()?.charStream()?.readText().orEmpty().let { json ->
                    BaseErrorResponseJsonAdapter(Moshi.Builder().build()).fromJson(json).let { response ->
                        if (response?.code == ResponseCodes.VALIDATION_ERROR.code) {
                            // The body is parsed a second time, in the validation shape, only when
                            // its code is the validation-error code.
                            BaseValidationErrorResponseJsonAdapter(
                                Moshi.Builder().build()
                            ).fromJson(json).let { validation ->
                                UIState.Fail<T>(
                                    error = ResponseCodes.getError(validation?.code ?: 1),
                                    responseDataValidation = dataValidation ?: validation
                                )
                            }
                        } else {
                            UIState.Fail<T>(
                                error = ResponseCodes.getError(response?.code ?: 1),
                                message = data ?: response
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // When reading or parsing the body fails, the error is derived from the HTTP status
            // code instead.
            UIState.Fail(
                error = ResponseCodes.getError(this.code()),
                responseDataValidation = dataValidation
            )
        }
    }

    else -> UIState.Fail(
        error = ResponseCodes.UNKNOWN_ERROR,
        message = data,
        responseDataValidation = dataValidation
    )
}
