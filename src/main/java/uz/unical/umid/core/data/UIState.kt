/*
 * Represents a load result as one of four states, and because the class is sealed, a when over
 * UIState can be exhaustive without an else branch.
 */
package uz.unical.umid.core.data

import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.data.networking.base.BaseErrorResponse
import uz.unical.umid.core.data.networking.base.BaseValidationErrorResponse

sealed class UIState <T>  {
    class Success<T>(val data: T? = null) : UIState<T>()
    /**
     * With no arguments, Fail reports UNKNOWN_ERROR and carries no error bodies.
     */
    class Fail<T>(val code:ResponseCodes = ResponseCodes.UNKNOWN_ERROR, val data: BaseErrorResponse? = null, val dataValidation: BaseValidationErrorResponse? = null) : UIState<T>()
    class Loading<T> : UIState<T>()
    class Empty<T> : UIState<T>()
}
