/*
 * Inflates the root layout unattached, adds it to the container only when asked, and wraps it in a
 * TopBarBinding.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TopBarBaseBinding
import app.ui.binding.TopBarBinding
import com.zalsavia.ipflix.R

internal class RootFragmentInflater(
  val inflater: LayoutInflater,
  val container: ViewGroup?,
  val attachToRoot: Boolean,
) {

  operator fun invoke(): TopBarBaseBinding {
    val view = inflater.inflate(R.layout.fragment_root, container, false)
    // attachToRoot with a null container throws here.
    if (attachToRoot) container!!.addView(view)
    return TopBarBinding(view)
  }
}
