/*
 * Inflates fragment_root_tv through inflateBinding, wraps the view in SearchGridBinding and
 * returns it typed as SearchGridBaseBinding, in the shape of a three-argument binding factory.
 */
package app.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SearchGridBaseBinding as FragmentRootTvBinding
import app.ui.binding.SearchGridBinding
import app.ui.inflateBinding

/** @suppress */
internal object RootTvInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentRootTvBinding> {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, value: Boolean): FragmentRootTvBinding =
        inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_root_tv, container, value, ::SearchGridBinding)
}
