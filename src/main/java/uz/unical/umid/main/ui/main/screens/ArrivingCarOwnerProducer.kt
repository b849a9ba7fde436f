/*
 * Wraps an owner producer and calls it again on every invoke, with no caching.
 */
package uz.unical.umid.main.ui.main.screens

import androidx.lifecycle.ViewModelStoreOwner

class ArrivingCarOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
