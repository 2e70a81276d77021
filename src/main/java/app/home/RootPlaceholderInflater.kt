package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.FragmentRootPlaceholderBinding

/**
 * Inflates the root placeholder layout and returns it as a FragmentRootPlaceholderBinding.
 */
object RootPlaceholderInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRootPlaceholderBinding {
    override operator fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, isCreate: Boolean): FragmentRootPlaceholderBinding {
        return FragmentRootPlaceholderBinding.inflate(layoutInflater, viewGroup, isCreate)
    }
}
