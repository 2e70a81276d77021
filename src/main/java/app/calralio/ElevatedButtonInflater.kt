/*
 * A singleton Function3 that forwards its three arguments unchanged, in order, to
 * ElevatedButtonBinding.inflate: inflater, optional parent, attach flag.
 */
package app.calralio

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding.ElevatedButtonBinding

/** Wraps ElevatedButtonBinding.inflate as an (inflater, root, attach) function. */
internal object ElevatedButtonInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ElevatedButtonBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = ElevatedButtonBinding.inflate(p1, p2, p3)
}
