/*
 * Closed set of navigation targets. Every case is a singleton object, so the targets are compared
 * by identity and a when over Direction can list each case without an else branch.
 */
package uz.unical.umid.navigation

sealed class Direction {
    object Auth : Direction()
    object Main : Direction()
    object PaymentMethod : Direction()
    object Safety : Direction()
    object OrderHistory : Direction()
    object MyAddresses : Direction()
    object Settings : Direction()
    object Support : Direction()
    object About : Direction()
    object Profile : Direction()
    object Balance : Direction()
    object Messages : Direction()
    object NewsDetail : Direction()
}
