/*
 * Function object that inflates an ElevatedButtonBinding, passing the inflater, optional parent
 * and attach flag unchanged to the binding's inflate.
 */
package app.live.epg

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ElevatedButtonBinding

/**
 * Inflates an [ElevatedButtonBinding].
 */
internal object ElevatedButtonInflater

    : (LayoutInflater, ViewGroup?, Boolean) -> ElevatedButtonBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ElevatedButtonBinding = ElevatedButtonBinding.inflate(p1, p2, p3)

}
