/*
 * Adapts an owner-producing lambda to Function0, calling it again on each invocation.
 */
package uz.unical.umid.main.ui.main

import androidx.lifecycle.ViewModelStoreOwner

class MainScreenStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer()
    }
}
