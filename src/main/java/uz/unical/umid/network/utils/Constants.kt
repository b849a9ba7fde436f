/*
 * Holds process-wide mutable session values, request limits and a one-slot channel that signals
 * unauthorized responses.
 */
package uz.unical.umid.network.utils

import kotlinx.coroutines.channels.Channel

object Constants {

	var TOKEN: String? = null
	var LANG: String? = null

	var unknownLocation = "Unknown location"

	const val ITEMS_LIMIT = 50

	const val NETWORK_TIMEOUT = 10000L

	// unauthorized listener
	val unauthorizedListener = Channel<Boolean>(1)
}
