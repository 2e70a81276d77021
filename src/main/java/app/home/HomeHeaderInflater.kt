/*
 * Wraps the binding's generated inflate call as a function object, for code that expects a
 * three-argument binding factory; all three arguments pass through unchanged.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.HomeHeaderBinding as HomeHeaderItemBinding

/**
 * Binding factory that inflates [HomeHeaderItemBinding].
 */
object HomeHeaderInflater : Function3<LayoutInflater, ViewGroup?, Boolean, HomeHeaderItemBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attached: Boolean
    ): HomeHeaderItemBinding = HomeHeaderItemBinding.inflate(inflater, parent, attached)
}
