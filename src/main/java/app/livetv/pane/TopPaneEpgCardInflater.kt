/*
 * Binding factory for AbstractEpgItemBinding. It forwards the inflater, the optional parent and
 * the attachToParent flag unchanged.
 */
package app.livetv.pane

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AbstractEpgItemBinding as TopPaneEpgCardBinding

object TopPaneEpgCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopPaneEpgCardBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): TopPaneEpgCardBinding =
            TopPaneEpgCardBinding.inflate(inflater, group, booleanValue)
}
