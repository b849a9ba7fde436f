/*
 * Single-method callback that passes one action value of type T.
 */
package uz.unical.umid.core.utils

fun interface OnActionListener<T> {
    fun onAction(action: T)
}
