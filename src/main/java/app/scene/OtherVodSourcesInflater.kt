/*
 * Inflates fragment_other_vod_sources through inflateBinding, wraps the view in TitledGridBinding
 * and returns it typed as GridBaseBinding2, in the shape of a three-argument binding factory.
 */
package app.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GridBaseBinding2 as FragmentOtherVodSourcesBinding
import app.ui.binding.TitledGridBinding

/** @suppress */
internal object OtherVodSourcesInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentOtherVodSourcesBinding> {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, value: Boolean): FragmentOtherVodSourcesBinding =
        app.ui.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_other_vod_sources, container, value, ::TitledGridBinding)
}
