/*
 * Pairs the current date with its Blowfish encryption under the given key.
 */
@file:JvmName("ConstantsKt")

package uz.unical.umid.network.utils

import kotlin.Pair
import uz.unical.umid.core.utils.Utilities

fun getKeys(secretKey: String): Pair<String, String> {
	val date = Utilities.getCurrentDate(Utilities.server)
	return date to BlowFish.encrypt(date, secretKey)
}
