/*
 * Declares drawer, messages, news-detail and observer operations that an implementer must supply.
 */
package uz.unical.umid.domain.utils

interface ActivityMethods {
    fun openDrawer()
    fun closeDrawer()
    fun lockDrawer()
    fun unLockDrawer()
    fun openMessages()
    fun openNewsDetail()
    fun isDrawerOpen(): Boolean
    fun addObserver()
    fun removeObserver()
}
