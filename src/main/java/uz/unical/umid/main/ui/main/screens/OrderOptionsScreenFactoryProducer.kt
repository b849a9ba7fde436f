/*
 * Hands the view model machinery the factory used to build the order options view model, and reads
 * the lazily resolved owner only when invoked.
 */
package uz.unical.umid.main.ui.main.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Prefers the owner's default factory, otherwise the fragment's own one
class OrderOptionsScreenFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {

        // Reading ownerDelegate.value resolves the owner here if it was not resolved yet; an owner
        // without a default factory falls back to the fragment's, so a factory is always returned.
        val factory =
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: thisViewModels.defaultViewModelProviderFactory
        return factory
    }
}
