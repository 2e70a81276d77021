package app.settings.actions

import androidx.leanback.widget.ArrayObjectAdapter
import fr.selleren.atv.scenes.settings.HomeRowPresenter as HomeItemPresenter
import app.reorder.MovieFetcher
import app.websocket.stomp.ListingEntry

/**
 * An adapter with stable ids: home UI items (`i == 0`) use the ordinal of their type,
 * draggable reorder items use their own id.
 */
class ItemIdAdapter : ArrayObjectAdapter {
    val i: Int

    constructor() : super() {
        i = 1
        setHasStableIds(true)
    }

    constructor(itemAdapter: HomeItemPresenter) : super(itemAdapter) {
        i = 0
        setHasStableIds(true)
    }

    override fun getId(position: Int): Long {
        return when (i) {
            0 -> (get(position) as ListingEntry).type.ordinal.toLong()
            else -> (get(position) as MovieFetcher).id
        }
    }
}
