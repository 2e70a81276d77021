/*
 * Singleton that hands ElevatedButtonBinding inflation to its generated inflate function, the same
 * as ElevatedButtonInflater.
 */
package app.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ElevatedButtonBinding

object ElevatedButtonBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ElevatedButtonBinding>
by ElevatedButtonBinding::inflate
