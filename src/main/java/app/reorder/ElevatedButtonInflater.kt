/*
 * Singleton that hands binding inflation straight to ElevatedButtonBinding.inflate.
 */
package app.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ElevatedButtonBinding

object ElevatedButtonInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ElevatedButtonBinding> by ElevatedButtonBinding::inflate
