/*
 * Returns a lazy VodDetailsViewModel scoped to the parent fragment, so it is shared with that
 * parent; throws when there is no parent.
 */
package app.vod.details

import androidx.fragment.app.viewModels
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel

class ViewModelLookup(private val fragment: VodRowsFragment) {
    suspend operator fun invoke(): Lazy<VodDetailsViewModel> {
        val parent = fragment.requireParentFragment()
        return parent.viewModels<VodDetailsViewModel>()
    }
}
