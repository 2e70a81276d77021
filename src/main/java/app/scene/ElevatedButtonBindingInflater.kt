/*
 * Wraps ElevatedButtonBinding.inflate as a three-argument function taking the inflater, an
 * optional parent and the attach-to-parent flag, so it fits where a Function3 binding factory is
 * accepted.
 */
package app.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ElevatedButtonBinding

/** @suppress */
internal object ElevatedButtonBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ElevatedButtonBinding> {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, value: Boolean): ElevatedButtonBinding =
        ElevatedButtonBinding.inflate(inflater, container, value)
}
