/*
 * Extension helpers that turn raw values into display text. A phone string gets parenthesis and
 * dash separators. Numbers get thousands grouping, with an optional currency suffix. Distances
 * switch between metres and kilometres. A date string is reparsed from one pattern to another
 * through an epoch-millisecond value.
 */
package uz.unical.umid.domain.utils.ktx

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import uz.unical.umid.core.utils.formatToLongDate

fun String.formatPhoneNumber(): String {
    var phone = this
    // Each step inserts one separator counted from the end. For example, "998901234567" becomes
    // "9989012345-67", then "99890123-45-67", then "99890)123-45-67", then "998(90)123-45-67".
    // Input shorter than nine characters makes the last substring index negative, so substring
    // throws.
    phone = phone.substring(0, phone.length - 2) + "-" + phone.substring((phone.length - 2), phone.length)
    phone = phone.substring(0, phone.length - 5) + "-" + phone.substring((phone.length - 5), phone.length)
    phone = phone.substring(0, phone.length - 9) + ")" + phone.substring((phone.length - 9), phone.length)
    phone = phone.substring(0, phone.length - 12) + "(" + phone.substring((phone.length - 12), phone.length)
    return phone
}

fun Any.moneyFormat(): String {
    // DecimalFormat.format(Object) accepts only Number values and throws IllegalArgumentException
    // for anything else. Grouping uses the default locale's separator, so 1234567 prints as
    // "1,234,567" in an English locale.
    return DecimalFormat("#,###").format(this)
}

fun Any.moneyFormat(currency : String): String {
    return "${DecimalFormat("#,###").format(this)} $currency"
}

fun Double.distanceFormat(): String {
    return if (this == 0.0) {
        "0 m"
    } else {
        val formatter = DecimalFormat("#.0")
        // The "#.0" pattern always keeps one decimal: 1500.0 gives "1.5 km" and 250.0 gives "250.0
        // m".
        if (this >= 1000) "${formatter.format(this / 1000)} km" else formatter.format(this) + " m"
    }
}
fun String.parseDateFormat(fromDateFormat : SimpleDateFormat, toDateFormat : SimpleDateFormat):String{
    // The string becomes a millisecond value through formatToLongDate with the source pattern, and
    // that instant is printed with the target pattern.
    return toDateFormat.format(Date(this.formatToLongDate(fromDateFormat)))
}
