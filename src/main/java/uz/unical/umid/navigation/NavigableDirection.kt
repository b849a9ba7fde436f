/*
 * Contract for anything that can move to a Direction, optionally passing arguments.
 */
package uz.unical.umid.navigation

interface NavigableDirection {
    fun navigate(direction: Direction, args: Any? = null)
}
