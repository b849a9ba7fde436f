/*
 * Reads the current date and time fields, each from a fresh Calendar in the default time zone. It
 * also shows a themed date picker from a fragment, preselecting today by default, with optional
 * limits that block past or future days.
 */
package uz.unical.umid.domain.utils.ktx

import android.app.DatePickerDialog
import androidx.fragment.app.Fragment
import java.util.Calendar
import uz.unical.umid.core.R

fun getYear(): Int {
    val c = Calendar.getInstance()
    return c.get(Calendar.YEAR)
}

fun getMonth(): Int {
    val c = Calendar.getInstance()
    // Calendar.MONTH is zero-based (January is 0), which matches what DatePickerDialog expects and
    // returns.
    return c.get(Calendar.MONTH)
}

fun getDay(): Int {
    val c = Calendar.getInstance()
    return c.get(Calendar.DAY_OF_MONTH)
}

fun getHour(): Int {
    val c = Calendar.getInstance()
    return c.get(Calendar.HOUR_OF_DAY)
}

fun getMinute(): Int {
    val c = Calendar.getInstance()
    return c.get(Calendar.MINUTE)
}

fun Fragment.showDatePicker(
        year: Int = getYear(),
        month: Int = getMonth(),
        day: Int = getDay(),
        canSelectPast: Boolean = true,
        canSelectFeature: Boolean = true,
        onDateSelected: (year: Int, month: Int, day: Int) -> Unit
) {

    val dpd = DatePickerDialog(
        requireContext(), R.style.DatePickerTheme,
        { _, mYear, mMonth, mDay -> onDateSelected(mYear, mMonth, mDay) }, year, month, day
    )

    if (!canSelectPast) {
        // Setting the minimum one second before now keeps today selectable while disabling earlier
        // days.
        dpd.datePicker.minDate = System.currentTimeMillis() - 1000
    }

    if (!canSelectFeature) {
        // Setting the maximum one second after now keeps today selectable while disabling later
        // days.
        dpd.datePicker.maxDate = System.currentTimeMillis() + 1000
    }
    dpd.show()
}
