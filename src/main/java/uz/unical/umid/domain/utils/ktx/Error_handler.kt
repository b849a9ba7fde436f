/*
 * Turns a thrown exception into a UIState.Fail, choosing a ResponseCodes value by exception type.
 * Network IO failures become a connection error. HTTP statuses of 500 and above become a
 * temporary-outage error with a built BaseErrorResponse. Other HTTP errors have their error body
 * parsed with Moshi adapters to pick the code and payload. The top-level error(t) form calls the
 * extension with no caller-supplied payloads.
 */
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

fun <T> Throwable.error(
    dataValidation: BaseValidationErrorResponse? = null,
    data: BaseErrorResponse? = null
): UIState<T> = when {
    // IOException is checked before HttpException, and the caller's data is not carried into this
    // state.
    this is IOException -> UIState.Fail(
        code = ResponseCodes.CONNECTION_ERROR,
        dataValidation = dataValidation
    )

    this is HttpException -> {
        try {
            // Any status of 500 or above, for example 503, ignores the response body and both
            // caller payloads.
            if (this.code() >= 500) {
                UIState.Fail(
                    code = ResponseCodes.TEMPORARY_SERVICE_NOT_WORKING_ERROR,
                    data = BaseErrorResponse(
                        ResponseCodes.TEMPORARY_SERVICE_NOT_WORKING_ERROR.code,
                        null,
                        null,
                        null,
                        ResponseCodes.TEMPORARY_SERVICE_NOT_WORKING_ERROR.code
                    )
                )
            } else {
                // A missing body becomes an empty string; if reading or parsing throws, the catch
                // below falls back to mapping the raw HTTP status code.
                this.response()?.errorBody()?.charStream()?.readText().orEmpty().let { json ->
                    BaseErrorResponseJsonAdapter(Moshi.Builder().build()).fromJson(json).let { response ->
                        if (response?.code == ResponseCodes.VALIDATION_ERROR.code) {
                            // The same JSON is parsed a second time as a validation response only
                            // when its code equals VALIDATION_ERROR; a caller-supplied
                            // dataValidation takes precedence over the parsed one.
                            BaseValidationErrorResponseJsonAdapter(
                                Moshi.Builder().build()
                            ).fromJson(json).let { validation ->
                                UIState.Fail<T>(
                                    code = ResponseCodes.run { (validation?.code ?: 1).error },
                                    dataValidation = dataValidation ?: validation
                                )
                            }
                        } else {
                            UIState.Fail<T>(
                                code = ResponseCodes.run { (response?.code ?: 1).error },
                                data = data ?: response
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UIState.Fail(
                code = ResponseCodes.run { this@error.code().error },
                dataValidation = dataValidation
            )
        }
    }

    else -> UIState.Fail(
        code = ResponseCodes.UNKNOWN_ERROR,
        data = data,
        dataValidation = dataValidation
    )
}

/**
 * The plain form the repositories call as `emit(error(e))`.
 */
fun <T> error(t: Throwable): UIState<T> = t.error()
