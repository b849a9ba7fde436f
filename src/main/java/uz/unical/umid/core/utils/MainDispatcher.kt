/*
 * Injection qualifier that picks one binding among same-typed ones.
 */
package uz.unical.umid.core.utils

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
