package app.home

import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.PresenterSelector
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter of a page grid that takes its views from [pool], the pool the root screen's pages
 * share; items take their presenter from the [adapter]'s selector, or from [presenterSelector].
 */
class GridItemBridgeAdapter(
    val pool: RecyclerView.RecycledViewPool,
    adapter: ObjectAdapter,
    presenterSelector: PresenterSelector?,
) : ItemBridgeAdapter(adapter, presenterSelector)
