/*
 * Wraps RegularChannelCardBinding.inflate in a function object, passing the inflater, parent and
 * attach flag to it unchanged, so it fits any three-argument binding factory.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.RegularChannelCardBinding

/** Inflates a regular channel card binding. */
internal object RegularChannelCardInflaterCopy : (LayoutInflater, ViewGroup, Boolean) -> RegularChannelCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): RegularChannelCardBinding = RegularChannelCardBinding.inflate(inflater, parent, attachToParent)
}
