/*
 * A stateless three-argument function that inflates a GridBaseBinding from an inflater, an
 * optional parent and an attach flag, for callers that expect an inflate function reference.
 */
package app.livetv.pane

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GridBaseBinding as TopPaneOtherSourcesBinding

object OtherSourcesInflater : Function3<LayoutInflater, ViewGroup?, Boolean, TopPaneOtherSourcesBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TopPaneOtherSourcesBinding {
        return TopPaneOtherSourcesBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
