package app.replay

import app.ui.inflateBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GroupsGridBase
import app.ui.binding.GroupsGridBinding
import com.zalsavia.ipflix.R

/** Inflates the Replay tab (fragment_replay: the groups column and the grid of replay rows). */
object ReplayBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GroupsGridBase {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GroupsGridBase =
        inflateBinding(inflater, R.layout.fragment_replay, parent, attachToParent, ::GroupsGridBinding)
}
