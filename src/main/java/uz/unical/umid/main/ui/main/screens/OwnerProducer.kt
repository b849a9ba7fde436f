/*
 * Wraps a lambda that supplies a ViewModelStoreOwner as a function object, calling it on every
 * invoke.
 */
package uz.unical.umid.main.ui.main.screens

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
