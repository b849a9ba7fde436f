package uz.unical.umid.main.ui.main.screens

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class OrderOptionsScreenViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The lazy owner is resolved only when this is invoked, not when the producer is built.
     */
    override operator fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
