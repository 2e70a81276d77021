/*
 * Function object that inflates the binding imported as FragmentChannelActionsBinding. It forwards
 * the inflater, optional parent and attach flag unchanged to that binding's inflate.
 */
package app.live.epg

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ChannelGridBaseBinding as FragmentChannelActionsBinding

/**
 * Inflates a [FragmentChannelActionsBinding].
 */
internal object FragmentChannelActionsInflater
    : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChannelActionsBinding {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentChannelActionsBinding = FragmentChannelActionsBinding
        .inflate(p1, p2, p3)

}
