/*
 * Supplies creation extras for the owner found through ViewModelOwners. The owner is looked up
 * again on every call, so the result reflects whatever owner is current.
 */
package app.scenes

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.lifecycle.ViewModelOwners
import app.loading.ItemLoader

/**
 * Supplies the owner's default creation extras, or empty extras when the owner has none.
 */
class ViewModelExtrasProvider(val owner: ItemLoader, val kind: Int) : () -> CreationExtras {

    /**
     * Owners that lack a default factory get CreationExtras.Empty instead of null.
     */
    fun getCreationExtras(): CreationExtras {
        return ViewModelOwners.ownerOf(owner).let { ownerItem ->
            if (ownerItem is HasDefaultViewModelProviderFactory) {
                ownerItem.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }

    override fun invoke(): CreationExtras = getCreationExtras()
}
