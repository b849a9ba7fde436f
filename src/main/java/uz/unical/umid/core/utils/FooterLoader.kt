/*
 * A centred vertical footer for paged lists that stacks an error text, a spinner and a retry
 * button, all built in init. Callers switch between loading and error with showLoader and
 * hideLoader. Those two toggle only the spinner and the button, so the error text stays visible
 * the whole time, and its content changes only through setErrorMessage.
 */
package uz.unical.umid.core.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import uz.unical.umid.core.R

class FooterLoader(context: Context) : LinearLayoutCompat(context) {

    private val textError: TextView
    private val progressLoading: ProgressBar
    private val buttonRetry: Button

    init {
        textError = TextView(context)
        textError.setTextAppearance(R.style.Body1)
        textError.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textError.setTextColor(Color.BLACK)
        val textPadding = resources.getDimension(R.dimen.padding_6).toInt()
        textError.setPadding(
            textPadding,
            textPadding,
            textPadding,
            textPadding
        )

        progressLoading =
            ProgressBar(context, null, android.R.attr.progressBarStyle)
        progressLoading.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        progressLoading.indeterminateTintList = ColorStateList.valueOf(Color.BLACK)
        progressLoading.isIndeterminate = true

        // Passing 0 for defStyleAttr makes the Button_Filled style resource the only source of
        // default attributes.
        buttonRetry = Button(context, null, 0, R.style.Button_Filled)
        buttonRetry.setTextColor(Color.WHITE)
        buttonRetry.setTextAppearance(R.style.Button_B)
        buttonRetry.setText(R.string.retry)
        val buttonPadding = resources.getDimension(R.dimen.padding_16).toInt()
        buttonRetry.setPadding(
            buttonPadding,
            buttonPadding,
            buttonPadding,
            buttonPadding
        )

        // Full width and wrap height, so the footer spans its row and is only as tall as its
        // children plus 16dp padding.
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        val padding = resources.getDimension(R.dimen.padding_16).toInt()
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER
        addView(textError)
        addView(progressLoading)
        addView(buttonRetry)
    }

    fun setErrorMessage(message: String?) {
        textError.text = message
    }

    fun setOnRetryButtonClickListener(onClickListener: View.OnClickListener) {
        buttonRetry.setOnClickListener(onClickListener)
    }

    /**
     * Loading state: spinner shown, retry button removed from layout.
     */
    fun showLoader() {
        progressLoading.visibility = VISIBLE
        buttonRetry.visibility = GONE
    }

    /**
     * Error state: spinner removed and retry button shown; pair with setErrorMessage so the
     * failure is explained.
     */
    fun hideLoader() {
        progressLoading.visibility = GONE
        buttonRetry.visibility = VISIBLE
    }
}
