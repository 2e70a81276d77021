package app.livetv.pane

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.TopPaneEpgBinding

object TopPaneEpgInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopPaneEpgBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): TopPaneEpgBinding =
            TopPaneEpgBinding.inflate(inflater, group, booleanValue)
}
