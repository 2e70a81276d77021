package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentRootBinding

internal class RootFragmentInflater(
  val inflater: LayoutInflater,
  val container: ViewGroup?,
  val attachToRoot: Boolean,
) {

  operator fun invoke(): FragmentRootBinding =
    FragmentRootBinding.inflate(inflater, container, attachToRoot)
}
