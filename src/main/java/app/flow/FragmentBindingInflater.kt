/*
 * Wraps FragmentLiveExplorerBinding.inflate as a three-argument function value, so it can be
 * passed anywhere a (LayoutInflater, ViewGroup?, Boolean) function is expected, with every
 * argument passed through unchanged.
 */
package app.flow

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ChannelListBaseBinding as FragmentLiveExplorerBinding

public object FragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLiveExplorerBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLiveExplorerBinding {
        return FragmentLiveExplorerBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }
}
