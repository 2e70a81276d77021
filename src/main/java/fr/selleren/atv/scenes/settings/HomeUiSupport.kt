package fr.selleren.atv.scenes.settings

/*
 * The pieces of the home interface page (HomeUiPage): the row presenter and adapter, the row
 * actions (show or hide a row, move it up), the jobs the page launches when created and resumed,
 * and the list diff.
 */

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.Presenter
import app.movie.Dimension
import app.settings.actions.HomeUiListUpdater
import app.settings.actions.HomeUiToggleLambda
import app.settings.actions.asJob
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.settings.actions.SplitItem
import app.settings.binding.DualCardItemDelegate
import app.ui.DensityImpl
import app.settings.actions.HomeUiCollector
import app.settings.actions.HomeUiLoader
import app.ui.binding.ItemRowBaseBinding
import app.rows.BoundViewHolder
import app.websocket.stomp.ListingEntry
import app.websocket.stomp.ListingType
import com.zalsavia.ipflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A length in pixels, rounded. */
fun DensityImpl.toPx(dimension: Dimension): Int = toRoundedPx(dimension)

/** The label of a home row. */
fun ListingType.label(context: Context): String = when (this) {
    ListingType.TrendingMovies -> context.getString(R.string.trending_movies)
    ListingType.TrendingSeries -> context.getString(R.string.trending_series)
    ListingType.PendingVod -> context.getString(R.string.resume_watching) + " (VOD)"
    ListingType.PendingChannel -> context.getString(R.string.resume_watching) + " (LIVE)"
    ListingType.RecentlyAddedVod -> context.getString(R.string.recently_added) + " (VOD)"
    ListingType.FavoriteVod -> context.getString(R.string.my_watchlist) + " (VOD)"
    ListingType.LiveGroups -> context.getString(R.string.my_groups)
}

/**
 * A home row action of [page]: [kind] 2 shows or hides the row (the first commit's
 * HomeUiToggleLambda); any other kind moves it one place up (the first row goes to the end), and
 * the new list is shown and saved (HomeUiListUpdater).
 */
class ItemAction(private val page: HomeUiPage, private val kind: Int) : (ListingEntry) -> Unit {
    override fun invoke(entry: ListingEntry) {
        if (kind == 2) {
            page.lifecycleScope.launch(block = HomeUiToggleLambda(page, entry, null).asJob())
            return
        }
        val rows = page.itemsFlow.value.filterIsInstance<ListingEntry>().toMutableList()
        val index = rows.indexOfFirst { it.type == entry.type }
        if (index < 0) return
        val row = rows.removeAt(index)
        rows.add(if (index == 0) rows.size else index - 1, row)
        HomeUiListUpdater(page, rows, null).invokeSuspend(Unit)
    }
}

/** Moves a home row up when its right button is pressed ([kind] is the move action). */
class ItemFocusHandler(page: HomeUiPage, kind: Int) : (ListingEntry) -> Unit {
    private val move = ItemAction(page, kind)
    override fun invoke(entry: ListingEntry) = move(entry)
}

/** Shows a home row as a split card: its name and state (click shows or hides it), and a move button. */
class HomeRowPresenter(
    private val onClick: (ListingEntry) -> Unit,
    private val onMove: (ListingEntry) -> Unit,
) : Presenter() {
    private val delegate = DualCardItemDelegate()

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = delegate.onCreateViewHolder(parent)

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val entry = item as ListingEntry
        val context = viewHolder.view.context
        val state = if (entry.enabled) context.getString(R.string.enabled) else context.getString(R.string.disabled)
        delegate.onBindViewHolder(
            viewHolder,
            SplitItem(entry.type.label(context), R.drawable.ic_drag, { onClick(entry) }, { onMove(entry) }),
        )
        val binding = (viewHolder as BoundViewHolder).binding as ItemRowBaseBinding
        binding.trailingText.text = state
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = delegate.onUnbindViewHolder(viewHolder)
}

/** Compares home rows by type, and by state for their content. */
class HomeRowDiff(private val kind: Int) : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as ListingEntry).type == (newItem as ListingEntry).type

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

/** Loads the saved home rows when the page is created (the first commit's HomeUiLoader). */
class HomeUiPageCreateJob(private val page: HomeUiPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HomeUiLoader(page).invoke(scope)
    }
}

/** While the page is shown, shows each new list of rows (the first commit's HomeUiCollector and HomeUiSaveAction). */
class HomeUiPageResumeJob(private val page: HomeUiPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HomeUiCollector(page).invoke()
    }
}
