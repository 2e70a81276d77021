/*
 * Binding factory for AbstractProgressGridBinding, which forwards its three arguments unchanged to
 * the generated inflate method.
 */
package app.livetv.pane

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AbstractProgressGridBinding as TopPaneInfoBinding

object TopPaneInfoInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopPaneInfoBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): TopPaneInfoBinding =
            TopPaneInfoBinding.inflate(inflater, group, booleanValue)
}
