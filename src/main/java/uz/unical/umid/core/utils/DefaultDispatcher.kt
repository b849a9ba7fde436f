/*
 * Qualifier annotation that selects the Default coroutine dispatcher at injection points.
 */
package uz.unical.umid.core.utils

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
