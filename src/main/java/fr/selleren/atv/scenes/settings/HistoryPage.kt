package fr.selleren.atv.scenes.settings

import app.catalog.RealmSeriesRepository
import app.catalog.UserDataWriter
import app.data.ChannelEpgQueryDao
import app.data.LocalSourceCatalog
import app.data.VodPresenter
import app.data.PlaylistState
import app.data.ProfileStore
import app.di.eagerInject
import app.movie.Channel
import app.movie.ContentType
import app.movie.Identifier
import app.movie.LoadingAction
import app.movie.Movie
import app.movie.Series
import app.movie.Visibility
import app.settings.actions.ActionItem
import app.settings.actions.BaseGridPage
import app.settings.actions.CaptionItem
import app.settings.actions.ChannelSettingsSaver
import app.settings.actions.ContentKind
import app.settings.actions.HeaderItem
import app.settings.actions.SettingsSaver
import app.settings.actions.setAllVisibility
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import com.zalsavia.ipflix.R
import fr.selleren.realmdb.databaseDispatcher
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmPlayback
import io.realm.kotlin.ext.query
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/**
 * The watch history of one kind of content (the "History" rows of the settings root page, argument
 * `content_kind`): clear the whole history of that kind, show or hide every watched item, and per
 * item hide or show it again (click) or remove it from the history (long press).
 */
class HistoryPage : BaseGridPage() {

    /** One watched item: its name, id, whether it is shown, and the item itself ([Channel], [Movie] or [Series]). */
    class HistoryEntry(val identifier: Identifier, val name: String, val visible: Boolean, val item: Any)

    val kind: ContentKind
        get() = arguments?.getString(ARGUMENT_KIND)
            ?.let { runCatching { ContentKind.valueOf(it) }.getOrNull() }
            ?: ContentKind.LIVE_TV

    private val writerKind: Int
        get() = when (kind) {
            ContentKind.LIVE_TV -> 1
            ContentKind.MOVIES -> 2
            ContentKind.SERIES -> 3
        }

    private val contentType: ContentType
        get() = when (kind) {
            ContentKind.LIVE_TV -> ContentType.Live
            ContentKind.MOVIES -> ContentType.Movies
            ContentKind.SERIES -> ContentType.Series
        }

    private fun title(): String = getString(
        when (kind) {
            ContentKind.LIVE_TV -> R.string.live_tv
            ContentKind.MOVIES -> R.string.movies
            ContentKind.SERIES -> R.string.series
        }
    )

    /** The watched items of the page's kind, most recent first as the stores give them. */
    suspend fun loadEntries(): List<HistoryEntry> = when (kind) {
        ContentKind.LIVE_TV -> eagerInject<ChannelEpgQueryDao>().local.fetchRecentlyWatched()
            .map { channel: Channel -> HistoryEntry(channel.identifier, channel.name, channel.visibility?.visible ?: true, channel) }
        ContentKind.MOVIES -> eagerInject<ProfileStore>().getLastUpdate()
            .map { movie: Movie -> HistoryEntry(movie.identifier, movie.name.cleanName ?: movie.name.providerName, movie.visibility?.visible ?: true, movie) }
        ContentKind.SERIES -> RealmSeriesRepository().listSeries()
            .map { series: Series -> HistoryEntry(series.identifier, series.name.cleanName ?: series.name.providerName, series.visibility?.visible ?: true, series) }
    }

    override suspend fun getItems(): List<Any> {
        val entries = runCatching { loadEntries() }.getOrDefault(emptyList())
        val items = ArrayList<Any>()
        items.add(HeaderItem(getString(R.string.history) + " - " + title()))
        items.add(ActionItem(getString(R.string.clear_history), { launchAction { clearHistory() } }, false, null, 8))
        if (entries.isNotEmpty()) {
            items.add(ActionItem(getString(R.string.select_all), { setAllVisibility(0) }, false, R.drawable.ic_visible, 8))
            items.add(ActionItem(getString(R.string.deselect_all), { setAllVisibility(1) }, false, R.drawable.ic_hidden, 8))
            items.add(HeaderItem(title()))
            for (entry in entries) {
                items.add(
                    ActionItem(
                        entry.name,
                        null,
                        { launchAction { write(entry.identifier, Visibility(!entry.visible, Clock.System.now())) } },
                        { launchAction { removeFromHistory(entry) } },
                        false,
                        if (entry.visible) R.drawable.ic_visible else R.drawable.ic_hidden,
                    )
                )
            }
            items.add(CaptionItem(getString(R.string.history_long_press)))
        }
        return items
    }

    /** Stores [change] for the item [identifier] and tells the library its kind changed. */
    suspend fun write(identifier: Identifier, change: app.movie.CatalogChange) {
        dataDatabase().write(UserDataWriter(identifier, change, writerKind))
        eagerInject<PlaylistState>().events += contentType
    }

    /**
     * Removes [entry] from the history (a cleared watch progress): a channel through the first
     * commit's [ChannelSettingsSaver] (a resolver over the channel store), a movie through its
     * [SettingsSaver] (the movie resolver); a series, which has no saver, through [write].
     */
    suspend fun removeFromHistory(entry: HistoryEntry) {
        when (val item = entry.item) {
            is Channel -> ChannelSettingsSaver(item, lazy { VodPresenter(eagerInject<ChannelEpgQueryDao>().local, emptyMap<Any, Any>()) }).save()
            is Movie -> SettingsSaver(item, lazy { eagerInject<LocalSourceCatalog>() }).save()
            else -> write(entry.identifier, LoadingAction.IDLE)
        }
    }

    /** Runs [task] as a page action; the rows reload after it. */
    fun launchTask(task: suspend () -> Unit) = launchAction(task)

    /** Shows or hides every watched item of the page's kind with [visibility]. */
    suspend fun applyVisibility(visibility: Visibility) {
        for (entry in loadEntries()) {
            dataDatabase().write(UserDataWriter(entry.identifier, visibility, writerKind))
        }
        eagerInject<PlaylistState>().events += contentType
    }

    /** Clears the watch progress of every item of the page's kind (a deleted playback each). */
    suspend fun clearHistory() {
        val realm = dataDatabase()
        withContext(databaseDispatcher) {
            realm.write {
                val now = System.currentTimeMillis()
                when (kind) {
                    ContentKind.LIVE_TV -> query<RealmChannelUserData>("playback != null").find()
                        .forEach { it.playback = RealmPlayback(now, 0, 0, true) }
                    ContentKind.MOVIES -> query<RealmMovieUserData>("playback != null").find()
                        .forEach { it.playback = RealmPlayback(now, 0, 0, true) }
                    ContentKind.SERIES -> query<RealmEpisodeUserData>("playback != null").find()
                        .forEach { it.playback = RealmPlayback(now, 0, 0, true) }
                }
            }
        }
        eagerInject<PlaylistState>().events += contentType
    }

    private fun dataDatabase() = (eagerInject<DatabaseProvider>() as RealmDatabases).dataDatabase

    companion object {
        /** The argument [ContentKind] passes its name in. */
        const val ARGUMENT_KIND = "content_kind"
    }
}
