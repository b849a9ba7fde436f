/*
 * Two order kinds with string values; there is no lookup from text here.
 */
package uz.unical.umid.domain.data.enums.main

enum class OrderType(val value: String) {
    SIMPLE("simple"),
    NO_DESTINATION("no_destination")
}
