package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.inflateBinding
import app.ui.binding.HeaderGridBinding
import app.ui.binding.FocusGridBinding
import com.zalsavia.ipflix.R

/** Inflates the Home tab (`fragment_home`): the header banner over the grid of rows. */
object HomeInflater : (LayoutInflater, ViewGroup?, Boolean) -> FocusGridBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FocusGridBinding =
        inflateBinding(inflater, R.layout.fragment_home, parent, attachToParent, ::HeaderGridBinding)
}
