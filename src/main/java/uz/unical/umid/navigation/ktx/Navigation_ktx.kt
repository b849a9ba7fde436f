/*
 * Exposes a fragment's host activity as the NavigableDirection it uses for navigation.
 */
package uz.unical.umid.navigation.ktx

import androidx.fragment.app.Fragment
import uz.unical.umid.navigation.NavigableDirection

/**
 * Throws when the fragment has no activity or its activity does not implement NavigableDirection.
 */
val Fragment.navController: NavigableDirection
    get() = activity as NavigableDirection

@JvmName("navigableDirection")
fun Fragment.getNavController(): NavigableDirection = navController
