/*
 * Inflation of the guide's layout, its binding class built on the view (app.ui.inflateBinding):
 * DataBindingUtil cannot find the bindings (fr.selleren.atv.DataBinderMapperImpl matches root tags
 * against hidden strings).
 */
package app.replay

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GridHeaderBaseBinding
import app.ui.binding.GridHeaderBinding
import app.ui.inflateBinding
import com.zalsavia.ipflix.R

/** Inflates the guide (fragment_epg: the day list and the rows of the chosen day). */
object EpgBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GridHeaderBaseBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GridHeaderBaseBinding =
        inflateBinding(inflater, R.layout.fragment_epg, parent, attach, ::GridHeaderBinding)
}
