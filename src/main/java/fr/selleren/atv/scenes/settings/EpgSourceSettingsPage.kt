package fr.selleren.atv.scenes.settings

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.catalog.EpgStore
import app.data.PlaylistStore
import app.data.TaskManager
import app.di.eagerInject
import app.movie.EpgPreferences
import app.movie.EpgSource
import app.refresh.RefreshEpgCommand
import app.settings.actions.ActionItem
import app.settings.actions.BaseGridPage
import app.settings.actions.CaptionItem
import app.settings.actions.HeaderItem
import app.settings.actions.InputItem
import app.settings.actions.PickerItem
import app.settings.actions.SliderItem
import app.settings.actions.EpgSourceSyncCoroutine
import app.settings.actions.refreshEpg
import kotlinx.coroutines.coroutineScope
import com.zalsavia.ipflix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

/**
 * One EPG (XMLTV) source of a playlist, opened from the playlist settings page: name, URL,
 * refresh interval, days of history kept, time offset (steps of 15 minutes), save, sync now and
 * delete. A saved source is stored in the EPG store (which imports its programmes) and listed in
 * the playlist's EPG preferences.
 */
class EpgSourceSettingsPage : BaseGridPage() {

    val playlistId: String get() = requireArguments().getString(ARGUMENT_PLAYLIST)!!

    /** The id of the stored source; null for a new one until it is saved. */
    var sourceId: String?
        get() = requireArguments().getString(ARGUMENT_SOURCE)
        set(value) = requireArguments().putString(ARGUMENT_SOURCE, value)

    /** The source as edited (not yet saved). */
    private var name: String = ""
    private var url: HttpUrl? = null
    private var refreshInterval: Duration = 2.days
    private var history: Duration = 3.days
    private var offset: Duration = Duration.ZERO
    private var lastRefresh: Instant = Instant.DISTANT_PAST
    private var loaded = false
    private var syncing = false

    private suspend fun load() {
        if (loaded) return
        loaded = true
        val id = sourceId ?: return
        val source = eagerInject<EpgStore>().findAll().firstOrNull { it.id == id }
            ?: eagerInject<PlaylistStore>().fetch(playlistId).getOrNull()?.epgPreferences?.sources?.firstOrNull { it.id == id }
            ?: return
        name = source.name.orEmpty()
        url = source.url
        refreshInterval = source.refreshInterval
        history = source.history
        offset = source.offset ?: Duration.ZERO
        lastRefresh = source.lastRefreshDate ?: Instant.DISTANT_PAST
    }

    override suspend fun getItems(): List<Any> {
        load()
        val items = ArrayList<Any>()
        items.add(HeaderItem(getString(R.string.epg)))
        items.add(InputItem(getString(R.string.playlist_name), name, { text: String -> launchAction { name = text.trim() } }, null))
        items.add(
            InputItem(
                getString(R.string.playlist_url),
                url?.toString().orEmpty(),
                { text: String -> launchAction { url = text.trim().toHttpUrlOrNull() ?: error(getString(R.string.an_error_occured, text)) } },
                null,
            )
        )
        items.add(
            PickerItem(
                getString(R.string.refresh_interval),
                refreshInterval,
                (1..7).map { it.days },
                { value: Duration -> value.toString() },
                { value: Duration -> launchAction { refreshInterval = value } },
            )
        )
        items.add(
            PickerItem(
                getString(R.string.history),
                history,
                (1..14).map { it.days },
                { value: Duration -> value.toString() },
                { value: Duration -> launchAction { history = value } },
            )
        )
        items.add(
            SliderItem(
                getString(R.string.time_offset),
                offset.toString(),
                { launchAction { offset -= OFFSET_STEP } },
                { launchAction { offset += OFFSET_STEP } },
            )
        )
        items.add(ActionItem(getString(R.string.submit), { launchAction { coroutineScope { EpgSourceSyncCoroutine(this@EpgSourceSettingsPage).invoke(this) } } }, false, R.drawable.ic_check, 8))
        if (sourceId != null) {
            items.add(CaptionItem(getString(R.string.last_update) + " : " + (formatDate(lastRefresh) ?: "-")))
            items.add(ActionItem(getString(R.string.sync_now), { if (!syncing) launchAction { sync() } }, syncing, null, 8))
            items.add(ActionItem(getString(R.string.delete), { launchAction { delete() } }, false, null, 8))
        }
        return items
    }

    /** The source as edited; throws when it has no URL yet. */
    private fun current(): EpgSource {
        val sourceUrl = url ?: error(getString(R.string.an_error_occured, getString(R.string.playlist_url)))
        val id = sourceId ?: UUID.randomUUID().toString()
        return EpgSource(id, name.ifBlank { sourceUrl.host }, sourceUrl, history, lastRefresh, refreshInterval, playlistId, offset)
    }

    /** The same flag as [isLoading], under the name the source jobs use. */
    val loading get() = isLoading

    /** The source as edited (EpgSourceSyncCoroutine, refreshEpg); throws when it has no URL yet. */
    val currentSource: EpgSource get() = current()

    fun getSource(): EpgSource = current()

    /** Where EpgSourceSyncCoroutine saves the source: [save]. */
    val epgRepository = SourceRepository()

    inner class SourceRepository {
        suspend fun sync(source: EpgSource): Result<Unit> = runCatching { save(source) }
    }

    /** Stores the source (its programmes are imported) and lists it in the playlist's EPG sources. */
    suspend fun save(source: EpgSource = current()) {
        eagerInject<EpgStore>().saveEpgSource(source)
        updateSources { sources -> sources.filter { it.id != source.id } + source }
        sourceId = source.id
        eagerInject<EpgStore>().findAll().firstOrNull { it.id == source.id }?.let { lastRefresh = it.lastRefreshDate ?: lastRefresh }
    }

    /** Queues a refresh of the source's programmes now. */
    suspend fun sync() {
        syncing = true
        try {
            refreshEpg()
        } finally {
            syncing = false
        }
    }

    suspend fun delete() {
        val source = current()
        eagerInject<EpgStore>().removeEpgSource(source)
        updateSources { sources -> sources.filter { it.id != source.id } }
        withContext(Dispatchers.Main) { if (isAdded) parentFragmentManager.popBackStack() }
    }

    private suspend fun updateSources(transform: (List<EpgSource>) -> List<EpgSource>) {
        val store = eagerInject<PlaylistStore>()
        val account = store.fetch(playlistId).getOrThrow()
        val preferences = account.epgPreferences
        val sources = transform(preferences?.sources.orEmpty())
        val epg = EpgPreferences(preferences?.timeShift ?: Duration.ZERO, sources)
        store.upsert(PlaylistSettingsPage.copyAccount(account, epg = epg)).getOrThrow()
    }

    private fun formatDate(instant: Instant): String? {
        if (instant == Instant.DISTANT_PAST || instant == Instant.fromEpochMilliseconds(0L)) return null
        val date = instant.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
        return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).format(date)
    }

    companion object {
        const val ARGUMENT_PLAYLIST = "playlist_id"
        const val ARGUMENT_SOURCE = "epg_source_id"

        /** The step of the time offset slider. */
        val OFFSET_STEP: Duration = 15.minutes

        /** The page of the source [sourceId] of playlist [playlistId] (a new source when null). */
        @JvmStatic
        fun newFragment(playlistId: String, sourceId: String?): Fragment =
            EpgSourceSettingsPage().apply { arguments = bundleOf(ARGUMENT_PLAYLIST to playlistId, ARGUMENT_SOURCE to sourceId) }
    }
}
