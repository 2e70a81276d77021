/*
 * Inflation of a layout with its binding class built on the view. DataBindingUtil cannot find the
 * bindings: fr.selleren.atv.DataBinderMapperImpl matches the layouts' root tags against hidden
 * strings.
 */
@file:JvmName("InflateBinding")

package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates [layout] under [parent] (joining it when [attach]) and builds its binding with [bind]. */
fun <B> inflateBinding(
    inflater: LayoutInflater,
    @LayoutRes layout: Int,
    parent: ViewGroup?,
    attach: Boolean,
    bind: (View) -> B,
): B {
    val view = inflater.inflate(layout, parent, false)
    if (attach) requireNotNull(parent).addView(view)
    return bind(view)
}
