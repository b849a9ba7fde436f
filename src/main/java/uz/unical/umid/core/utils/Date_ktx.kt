package uz.unical.umid.core.utils

import java.text.SimpleDateFormat

/**
 * Epoch milliseconds, or -1 when the text is null or does not parse.
 */
fun String?.formatToLongDate(format: SimpleDateFormat): Long =
    this?.let { runCatching { format.parse(it)?.time }.getOrNull() } ?: -1L

@JvmName("formatToLongDateOf")
fun formatToLongDate(time: String?, format: SimpleDateFormat): Long = time.formatToLongDate(format)

fun Long.formatToStringDate(format: SimpleDateFormat): String = format.format(this)
