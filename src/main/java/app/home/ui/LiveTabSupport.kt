/*
 * Small pieces of the Live tab (RootLiveTvScene): the ids of its rows, the card of a channel, the
 * presenters of its grid and its focus lock.
 */
package app.home.ui

import app.movie.Channel
import card.RegularCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import app.rows.FlowedListRowPresenter
import card.FlowedList

/** The id of the first channel-group row; the groups follow in their order (watchlist 111, recently watched 222, recently added 444 come first). */
internal const val GROUP_ROWS = 1000L

/** The card of a channel in a row of the Live tab; a click plays it. */
internal fun Channel.toCardItem(): RegularCard = RegularCard(this, false)

/** Whether the Live tab takes the focus (UNLOCKED) or keeps it out of its grid (LOCKED, while its rows are read). */
enum class LockState {
    LOCKED,
    UNLOCKED,
}

/** Hands each new value of the flow to [block], leaving out repeats. */
internal suspend fun <T> Flow<T>.startWithDistinct(block: suspend (T) -> Unit) {
    distinctUntilChanged().collect { block(it) }
}

/** The row presenter of the Live tab's grid: rows of channel cards, or channel cards of a category. */
internal val liveRowSelector: PresenterSelector
    get() = ClassPresenterSelector()
        .addClassPresenter(FlowedList::class.java, FlowedListRowPresenter { ChannelItemBinder() })
        .addClassPresenter(RegularCard::class.java, RowItemBinder())

