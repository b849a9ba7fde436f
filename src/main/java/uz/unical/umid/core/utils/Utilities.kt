package uz.unical.umid.core.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object Utilities {
    /** ISO-8601 in UTC, as the server sends and takes times. */
    val server = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** A date without time or zone, as the order-history filter sends it. */
    val serverNotZone = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val mobileReverse = SimpleDateFormat("dd.MM.yyyy", Locale.US)
    val mobileUserFriendly = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.US)
    val mobileYearly = SimpleDateFormat("yyyy", Locale.US)
    val mobileMonthly = SimpleDateFormat("MM", Locale.US)
    val mobileDaily = SimpleDateFormat("dd", Locale.US)
    val mobileHourly = SimpleDateFormat("HH:mm", Locale.US)

    var displaySize = Point()

    fun getCurrentDate(format: SimpleDateFormat): String = format.format(Calendar.getInstance().time)

    /**
     * [month] is zero-based, as DatePicker gives it.
     */
    fun getDate(year: Int, month: Int, day: Int, format: SimpleDateFormat): String =
        format.format(Calendar.getInstance().apply { set(year, month, day) }.time)

    /**
     * Fills [displaySize] from the display metrics; [newConfiguration] gives them when the
     * configuration changes.
     */
    fun checkDisplaySize(context: Context, newConfiguration: Configuration?) {
        val metrics = context.resources.displayMetrics
        displaySize = if (newConfiguration != null) Point(
            (newConfiguration.screenWidthDp * metrics.density).toInt(),
            (newConfiguration.screenHeightDp * metrics.density).toInt()
        ) else Point(metrics.widthPixels, metrics.heightPixels)
    }
}
