/*
 * Holds five compile-time constant table-name strings for address, news, order, rate and
 * notification data.
 */
package uz.unical.umid.database.utils

object EntityNames {
    const val ADDRESS = "address_table"
    const val NEWS = "news_table"
    const val ORDER = "order_table"
    const val RATE = "rate_table"
    const val NOTIFICATION = "notification_table"
}
