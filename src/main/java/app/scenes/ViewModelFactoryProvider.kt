/*
 * Supplies a view model factory for the owner found through ViewModelOwners. The owner is looked
 * up on every call, so a lazily created view model uses the current owner.
 */
package app.scenes

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import app.lifecycle.ViewModelOwners
import app.loading.ItemLoader

/**
 * Supplies the owner's default view model factory, falling back to the fragment's one.
 */
class ViewModelFactoryProvider(val fragment: Fragment, val owner: ItemLoader, val kind: Int) : () -> ViewModelProvider.Factory {

    fun getFactory(): ViewModelProvider.Factory {
        val ownerValue = ViewModelOwners.ownerOf(owner)
        val factory: ViewModelProvider.Factory? = if (ownerValue is HasDefaultViewModelProviderFactory) {
            ownerValue.defaultViewModelProviderFactory
        } else {
            null
        }
        // Owners without a default factory, or null factory values, fall back to the fragment's
        // own default factory, so a factory is always returned.
        return factory ?: fragment.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory = getFactory()
}
