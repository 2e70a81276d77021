package fr.selleren.atv.scenes.settings

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.settings.actions.RootPageItemsLoader
import app.lambdas.DefaultAction
import app.ui.EpgSourceLoader
import kotlinx.coroutines.launch
import app.data.PlaylistStore
import app.data.TaskManager
import app.di.eagerInject
import app.movie.EpgPreferences
import app.movie.OneStreamData
import app.movie.ProviderAccount
import app.movie.ProviderData
import app.movie.RefreshPreferences
import app.movie.VideoFormat
import app.movie.XtreamData
import app.refresh.RefreshPlaylistCommand
import app.settings.actions.ActionItem
import app.settings.actions.BaseGridPage
import app.settings.actions.CaptionItem
import app.settings.actions.HeaderItem
import app.settings.actions.InputItem
import app.settings.actions.NavItem
import app.settings.actions.PickerItem
import app.settings.actions.ToggleItem
import app.settings.actions.PlaylistPageFavoriteUpdater
import app.settings.actions.PlaylistPageHiddenUpdater
import app.settings.actions.PlaylistRefresher
import app.settings.actions.PlaylistSaver
import app.settings.actions.PlaylistSaveAction
import app.settings.actions.PlaylistSaveCoroutine
import app.di.inject
import com.zalsavia.ipflix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import protect.strings.runtime.codec.lookup.support.StringDecoder
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

/**
 * The settings of one stored playlist (a playlist row of the settings root page): name, server
 * URL, credentials (Xtream), output format, refresh flags and interval, sync now, its EPG sources
 * (each opens [EpgSourcePage]) and deletion. Every change is stored through
 * [PlaylistStore.upsert], which reschedules the refresh when the interval changes.
 */
class PlaylistSettingsPage : BaseGridPage() {

    val playlistId: String
        get() = requireArguments().getString(StringDecoder.decode(ARGUMENT_PLAYLIST))!!

    private var syncing = false

    suspend fun loadAccount(): ProviderAccount? = eagerInject<PlaylistStore>().fetch(playlistId).getOrNull()

    override suspend fun getItems(): List<Any> {
        val account = loadAccount() ?: return listOf(HeaderItem(getString(R.string.information)))
        val data = account.providerData
        val url = data.getUrl()
        val items = ArrayList<Any>()

        items.add(HeaderItem(getString(R.string.information)))
        items.add(InputItem(getString(R.string.playlist_name), account.name, { name: String -> launchAction { rename(name) } }, null))
        items.add(InputItem(getString(R.string.playlist_url), serverUrl(url), { text: String -> launchAction { changeServer(text) } }, null))
        if (data is XtreamData) {
            items.add(InputItem(getString(R.string.username), url.queryParameter(USERNAME).orEmpty(), { text: String -> launchAction { changeCredential(USERNAME, text) } }, null))
            items.add(InputItem(getString(R.string.password), url.queryParameter(PASSWORD).orEmpty(), { text: String -> launchAction { changeCredential(PASSWORD, text) } }, null))
        }
        val formats = data.getAllowedFormats().filterIsInstance<VideoFormat>()
        if (formats.isNotEmpty()) {
            items.add(
                PickerItem(
                    getString(R.string.output_format),
                    formats.first(),
                    formats,
                    { format: VideoFormat -> format.extension },
                    { format: VideoFormat -> launchAction { chooseFormat(format) } },
                )
            )
        }
        items.add(CaptionItem(getString(R.string.expiration_date) + " : " + (formatDate(data.getExpirationDate()) ?: "-")))

        val refresh = account.refreshPreferences
        items.add(HeaderItem(getString(R.string.playlist_refreshing)))
        items.add(ToggleItem(getString(R.string.live_tv), { on: Boolean -> launchAction { changeAccount { PlaylistSaveCoroutine(this, it, on) } } }, refresh.live))
        items.add(ToggleItem(getString(R.string.movies), { on: Boolean -> launchAction { changeAccount { PlaylistPageHiddenUpdater(this, it, on) } } }, refresh.movies))
        items.add(ToggleItem(getString(R.string.series), { on: Boolean -> launchAction { changeAccount { PlaylistPageFavoriteUpdater(this, it, on) } } }, refresh.series))
        items.add(
            PickerItem(
                getString(R.string.refresh_interval),
                refresh.interval,
                REFRESH_INTERVALS,
                { interval: Duration -> interval.toString() },
                { interval: Duration -> launchAction { changeAccount { PlaylistSaveAction(this, it, interval) } } },
            )
        )
        items.add(ActionItem(getString(R.string.sync_now), { if (!syncing) launchAction { syncNow() } }, syncing, null, 8))
        items.add(CaptionItem(getString(R.string.last_update) + " : " + (formatDate(refresh.lastRefresh) ?: "-")))
        refresh.lastRefresh?.let { last ->
            items.add(CaptionItem(getString(R.string.next_refresh, formatDate(last + refresh.interval))))
        }

        items.add(HeaderItem(getString(R.string.epg)))
        for (source in account.epgPreferences?.sources.orEmpty()) {
            items.add(NavItem(source.name.ifBlank { source.url.toString() }, EpgSourceLoader(source, 29)))
        }
        items.add(NavItem(getString(R.string.add_a_source), DefaultAction.ADD_SOURCE))

        items.add(HeaderItem(getString(R.string.delete)))
        items.add(ActionItem(getString(R.string.delete_playlist), { launchAction { deletePlaylist() } }, false, null, 8))
        return items
    }

    /** Stores the account as [transform] changes it. */
    suspend fun update(transform: (ProviderAccount) -> ProviderAccount) {
        val store = eagerInject<PlaylistStore>()
        val account = store.fetch(playlistId).getOrThrow()
        store.upsert(transform(account)).getOrThrow()
        withContext(Dispatchers.Main) { refreshRootPage() }
    }

    /** Lists the playlists of the settings root page (left pane) again, with their new names. */
    fun refreshRootPage() {
        val root = (if (isAdded) parentFragmentManager.findFragmentById(R.id.left) else null) as? RootPage ?: return
        root.lifecycleScope.launch(Dispatchers.Default, block = RootPageItemsLoader(root))
    }

    suspend fun rename(name: String) {
        if (name.isBlank()) return
        PlaylistSaver(this, loadAccount() ?: return, name.trim()).save()
        withContext(Dispatchers.Main) { refreshRootPage() }
    }

    /** The store PlaylistSaveAction saves the account to. */
    fun getContentFilter(): PlaylistStore = eagerInject()

    /** The store the playlist jobs (PlaylistSaver, PlaylistPage*Updater) save the account to. */
    val playlistStore: PlaylistStore get() = eagerInject()

    /** Runs the job [job] makes for the stored account, then lists the playlists again. */
    suspend fun changeAccount(job: (ProviderAccount) -> suspend () -> Unit) {
        job(loadAccount() ?: return).invoke()
        withContext(Dispatchers.Main) { refreshRootPage() }
    }

    /** Points the playlist at the server [text] (scheme, host, port and path), keeping its credentials. */
    suspend fun changeServer(text: String) {
        val server = text.trim().toHttpUrlOrNull() ?: error(getString(R.string.an_error_occured, text))
        update { account ->
            val old = account.providerData.getUrl()
            val builder = server.newBuilder()
            for (name in old.queryParameterNames) {
                if (server.queryParameter(name) == null) {
                    old.queryParameterValues(name).forEach { builder.addQueryParameter(name, it) }
                }
            }
            copyAccount(account, data = withUrl(account.providerData, builder.build()))
        }
    }

    /** Replaces the credential [parameter] (user name or password) of the playlist URL. */
    suspend fun changeCredential(parameter: String, value: String) {
        update { account ->
            val url = account.providerData.getUrl().newBuilder()
                .removeAllQueryParameters(parameter)
                .addQueryParameter(parameter, value)
                .build()
            copyAccount(account, data = withUrl(account.providerData, url))
        }
    }

    /** Makes [format] the first of the allowed formats, the one the stream URLs use. */
    suspend fun chooseFormat(format: VideoFormat) {
        update { account ->
            val data = account.providerData
            val formats = listOf(format) + data.getAllowedFormats().filter { it != format }
            val newData: ProviderData = when (data) {
                is XtreamData -> XtreamData(data.url, data.expirationDate, data.timeZone, formats)
                is OneStreamData -> OneStreamData(data.url, data.expirationDate, data.timeZone, formats)
                else -> data
            }
            copyAccount(account, data = newData)
        }
    }

    /** Queues a refresh of the playlist's content now (PlaylistRefresher). */
    suspend fun syncNow() {
        syncing = true
        try {
            val account = eagerInject<PlaylistStore>().fetch(playlistId).getOrThrow()
            PlaylistRefresher(this, account).invoke()
        } finally {
            syncing = false
        }
    }

    /** The same flag as [isLoading], under the name the playlist jobs use. */
    val loading get() = isLoading

    /** Set while a refresh asked here is under way (PlaylistRefreshAction). */
    var refreshing: Boolean
        get() = syncing
        set(value) {
            syncing = value
        }

    /** Where PlaylistRefreshAction queues the refresh. */
    val playlistRepo: Lazy<TaskManager> = inject()

    /** Builds the rows again (PlaylistLoadAction). */
    fun requireLoader(): RowsLoader = RowsLoader(this)

    class RowsLoader(private val page: BaseGridPage) {
        fun load() = page.reload()
    }

    suspend fun deletePlaylist() {
        eagerInject<PlaylistStore>().delete(playlistId).getOrThrow()
        withContext(Dispatchers.Main) {
            refreshRootPage()
            context?.let { Toast.makeText(it, R.string.playlist_will_be_deleted_soon, Toast.LENGTH_SHORT).show() }
            if (isAdded) parentFragmentManager.popBackStack()
        }
    }

    private fun serverUrl(url: HttpUrl): String = url.newBuilder().query(null).build().toString()

    private fun formatDate(instant: Instant?): String? {
        if (instant == null || instant == Instant.DISTANT_FUTURE || instant == Instant.DISTANT_PAST ||
            instant == Instant.fromEpochMilliseconds(0L)
        ) return null
        val date = instant.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
        return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).format(date)
    }

    companion object {
        /** The argument the playlist id comes in (hidden string, passed as it is). */
        const val ARGUMENT_PLAYLIST = "HAX-38dc85fd756a6aebabc21917ab2a3c85"

        const val USERNAME = "username"
        const val PASSWORD = "password"

        val REFRESH_INTERVALS: List<Duration> = listOf(12.hours, 1.days, 2.days, 3.days, 4.days, 5.days, 6.days, 7.days)

        /** The page of the playlist [id]. */
        @JvmStatic
        fun newFragment(id: String): Fragment =
            PlaylistSettingsPage().apply { arguments = bundleOf(StringDecoder.decode(ARGUMENT_PLAYLIST) to id) }

        fun copyAccount(
            account: ProviderAccount,
            name: String = account.name,
            data: ProviderData = account.providerData,
            refresh: RefreshPreferences = account.refreshPreferences,
            epg: EpgPreferences? = account.epgPreferences,
        ): ProviderAccount = ProviderAccount(account.id, name, data, refresh, epg, account.syncData, account.enabled)

        /** [data] with its URL replaced. */
        fun withUrl(data: ProviderData, url: HttpUrl): ProviderData = when (data) {
            is XtreamData -> XtreamData.copy(data, url)
            is OneStreamData -> OneStreamData.copy(data, url)
            else -> data
        }
    }
}
