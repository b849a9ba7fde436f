/*
 * Shows validation errors in a fragment's views and emits validation failures into a flow. Each
 * ErrorReason's property is used as a view tag to find the view that shows its message. The first
 * constraint's value is preferred, then the string resource in intMessage, then a generic error
 * string, and child reasons are walked recursively. The emit helpers wrap reasons in a
 * UIState.Fail with the validation error code and 400 as the last response argument.
 */
package uz.unical.umid.domain.utils.ktx

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.data.networking.base.BaseValidationErrorResponse
import uz.unical.umid.core.data.networking.base.ErrorReason

fun Fragment.setValidationErrors(view: View, errorReason: List<ErrorReason?>?) {
    // An empty list returns at once, and a null list does nothing because forEach is skipped.
    if (errorReason != null && errorReason.isEmpty()) {
        return
    }
    errorReason?.forEach {
        // findViewWithTag searches the view and its descendants; with no match the lookup is null
        // and the reason is skipped.
        val errorTextView = view.findViewWithTag<TextView>(it?.property)
        errorTextView?.text = it?.constraints?.getOrNull(0)?.value
            ?: getString(it?.intMessage ?: R.string.error)

        errorTextView?.visibility = View.VISIBLE
        setValidationErrors(view, it?.children)
    }

}

fun Fragment.setValidationErrorsInputField(view: View, errorReason: List<ErrorReason?>?) {
    if (errorReason != null && errorReason.isEmpty()) {
        return
    }
    errorReason?.forEach {
        val text = view.findViewWithTag<TextInputLayout>(it?.property)
        text?.error = it?.constraints?.getOrNull(0)?.value
            ?: getString(it?.intMessage ?: R.string.error)
        text?.visibility = View.VISIBLE
        // Children go through setValidationErrors, so nested messages are shown in tagged
        // TextViews rather than input layouts.
        setValidationErrors(view, it?.children)
    }
}

suspend fun <T> FlowCollector<UIState<T>>.emitValidation(validations:List<ErrorReason>){
    this.emit(
        UIState.Fail(
            code = ResponseCodes.VALIDATION_ERROR,
            dataValidation = BaseValidationErrorResponse(null, null, validations, null, 400)
        ),
    )
}

/**
 * The optional message goes into the response next to the single reason, which is wrapped in a
 * one-item list.
 */
suspend fun <T> FlowCollector<UIState<T>>.emitValidation(validation:ErrorReason, message : String? = null){
    this.emit(
        UIState.Fail(
            code = ResponseCodes.VALIDATION_ERROR,
            data = null,
            dataValidation = BaseValidationErrorResponse(null, message, listOf(validation), null, 400)
        ),
    )
}

/**
 * Appends an asterisk, so "Name" becomes "Name*".
 */
fun String.required():String{
    return "$this*"
}
