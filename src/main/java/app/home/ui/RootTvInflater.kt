/*
 * Function object that inflates the root TV fragment layout through FragmentRootTvBinding.inflate,
 * passing the inflater, the optional parent and the attach flag through unchanged.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentRootTvBinding

internal object RootTvInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentRootTvBinding> {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentRootTvBinding = FragmentRootTvBinding.inflate(
        layoutInflater,
        viewGroup,
        attachToParent
    )
}
