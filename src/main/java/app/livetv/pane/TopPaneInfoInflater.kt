package app.livetv.pane

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.TopPaneInfoBinding

object TopPaneInfoInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopPaneInfoBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): TopPaneInfoBinding =
            TopPaneInfoBinding.inflate(inflater, group, booleanValue)
}
