/*
 * Inflation of the guide's, time picker's, Replay tab's and catch-up player's layouts. Each layout
 * is inflated and its binding class built on the view: DataBindingUtil cannot find the bindings
 * (fr.selleren.atv.DataBinderMapperImpl matches root tags against hidden strings).
 */
package app.replay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.GridHeaderBaseBinding
import app.ui.binding.GridHeaderBinding
import com.zalsavia.ipflix.R

/** Inflates [layout] under [parent] (joining it when [attach]) and builds its binding with [bind]. */
fun <B> inflateBound(
    inflater: LayoutInflater,
    layout: Int,
    parent: ViewGroup?,
    attach: Boolean,
    bind: (View) -> B,
): B {
    val view = inflater.inflate(layout, parent, false)
    if (attach) requireNotNull(parent).addView(view)
    return bind(view)
}

/** Inflates the guide (fragment_epg: the day list and the rows of the chosen day). */
object EpgBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GridHeaderBaseBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GridHeaderBaseBinding =
        inflateBound(inflater, R.layout.fragment_epg, parent, attach, ::GridHeaderBinding)
}
