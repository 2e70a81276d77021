/*
 * Function object that inflates TabsBaseBinding. It fits wherever a (LayoutInflater, ViewGroup?,
 * Boolean) binding factory is expected, with the Boolean as attachToParent.
 */
package app.livetv.pane

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TabsBaseBinding as FragmentLiveTopPanelBinding

object LiveTopPanelInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTopPanelBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): FragmentLiveTopPanelBinding =
            FragmentLiveTopPanelBinding.inflate(inflater, group, booleanValue)
}
