/*
 * Location-picking modes whose mutable value, default 0, is shared app-wide per entry.
 */
package uz.unical.umid.main.data.enums

enum class SelectLocationState(var value: Int = 0) {
    USUAL_LOCATION,
    YOUR_LOCATION,
    FIRST_DESTINATION,
    ADDITIONAL_DESTINATION,
    UPDATE_DESTINATION,


}
