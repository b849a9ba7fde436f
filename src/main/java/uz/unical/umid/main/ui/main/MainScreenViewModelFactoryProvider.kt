/*
 * Chooses the view model factory: the lazily resolved owner's default factory if it offers one, or
 * else the fragment's own default factory.
 */
package uz.unical.umid.main.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MainScreenViewModelFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = this.ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            val ownerFactory: ViewModelProvider.Factory? = factory.defaultViewModelProviderFactory
            if (ownerFactory != null) {
                return ownerFactory
            }
        }

        // Reached when the owner does not implement HasDefaultViewModelProviderFactory, for
        // example a plain ViewModelStoreOwner.
        return this.fragment.defaultViewModelProviderFactory
    }
}
