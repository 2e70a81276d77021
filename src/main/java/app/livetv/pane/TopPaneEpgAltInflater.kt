/*
 * Inflates TextHorizontalGridBinding like TopPaneEpgInflater. EpgTopPaneSecondFragment hands this
 * object to its BindingFragment constructor.
 */
package app.livetv.pane

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TextHorizontalGridBinding as TopPaneEpgBinding

object TopPaneEpgAltInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopPaneEpgBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): TopPaneEpgBinding =
            TopPaneEpgBinding.inflate(inflater, group, booleanValue)
}
