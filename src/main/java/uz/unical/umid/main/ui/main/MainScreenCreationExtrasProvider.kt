/*
 * Supplies creation extras for a view model. The caller's producer wins, then the lazily resolved
 * owner's default extras, and otherwise empty extras.
 */
package uz.unical.umid.main.ui.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MainScreenCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val produced: CreationExtras? = this.extrasProducer?.invoke()
        if (produced != null) {
            return produced
        }
        // The owner is resolved only here, so it stays lazy whenever the producer already returned
        // extras.
        val owner = this.ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
