package settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.data.PlaylistStore
import app.movie.ContentType
import app.movie.M3u8Format
import app.movie.OneStreamData
import app.movie.ProviderAccount
import app.movie.ProviderData
import app.movie.TsFormat
import app.movie.VideoFormat
import app.movie.XtreamData
import app.settings.actions.ActionItem
import app.settings.actions.BaseGridPage
import app.settings.actions.CaptionItem
import app.settings.actions.HeaderItem
import app.settings.actions.NavItem
import app.settings.actions.NoOpAction
import app.settings.actions.PlaylistPageFavoriteUpdater
import app.settings.actions.PlaylistPageHiddenUpdater
import app.settings.actions.PlaylistRefreshAction
import app.settings.actions.PlaylistSaveAction
import app.settings.actions.PlaylistSaveCoroutine
import app.settings.actions.PlaylistSaver
import app.settings.actions.RootPageItemsLoader
import app.settings.actions.SettingsItem
import app.settings.actions.ToggleItem
import app.settings.actions.copy
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.settings.PlaylistPage
import fr.selleren.atv.scenes.settings.RootPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.time.Duration
import okhttp3.HttpUrl
import protect.strings.runtime.codec.lookup.support.StringDecoder

/**
 * A settings page whose rows [getItems] builds (the per-playlist page, PlaylistPage). The page
 * loads its rows when it is created ([refreshItems]). The page's store calls, by the playlist's id,
 * read the stored playlist and save it changed through the first commit's playlist jobs
 * (PlaylistSaver, PlaylistSaveCoroutine, PlaylistPageHiddenUpdater, PlaylistPageFavoriteUpdater,
 * PlaylistSaveAction, PlaylistRefreshAction) or, for its URL and formats, through the store; each
 * save runs as a page action (the rows load again after it) and lists the playlists of the root
 * page again.
 */
abstract class SettingsFragment : BaseGridPage() {

    abstract override suspend fun getItems(): List<SettingsItem>

    /** Loads the rows again and shows them. */
    fun refreshItems() = reload()

    private val page: PlaylistPage get() = this as PlaylistPage

    private suspend fun PlaylistStore.account(xtreamId: String): ProviderAccount = fetch(xtreamId).getOrThrow()

    private fun save(job: suspend () -> Unit) = launchAction {
        job()
        refreshRootPage()
    }

    fun PlaylistStore.saveName(xtreamId: String, name: String) = save { PlaylistSaver(page, account(xtreamId), name).save() }

    fun PlaylistStore.saveHost(xtreamId: String, host: String) = saveUrl(xtreamId) { host(host) }

    fun PlaylistStore.saveUsername(xtreamId: String, username: String) = saveUrl(xtreamId) {
        setQueryParameter(StringDecoder.decode(LOGIN_PARAMETER), username)
    }

    fun PlaylistStore.savePassword(xtreamId: String, password: String) = saveUrl(xtreamId) {
        setQueryParameter(StringDecoder.decode(SECRET_PARAMETER), password)
    }

    fun PlaylistStore.savePort(xtreamId: String, port: String) = saveUrl(xtreamId) { port(port.trim().toInt()) }

    private fun PlaylistStore.saveUrl(xtreamId: String, change: HttpUrl.Builder.() -> Unit) = saveData(xtreamId) { data ->
        data.getUrl().newBuilder().apply(change).build() to data.getAllowedFormats()
    }

    /** HLS (m3u8) first among the allowed formats (the one the stream URLs use), or MPEG-TS first. */
    fun PlaylistStore.savePreferHls(xtreamId: String, isChecked: Boolean) = saveData(xtreamId) { data ->
        val formats = data.getAllowedFormats().filterIsInstance<VideoFormat>()
        val first = formats.firstOrNull { if (isChecked) it is M3u8Format else it is TsFormat }
        data.getUrl() to if (first == null) formats else listOf(first) + (formats - first)
    }

    /** Stores the playlist with the URL and the allowed formats that [change] gives for its provider data. */
    private fun PlaylistStore.saveData(xtreamId: String, change: (ProviderData) -> Pair<HttpUrl, List<*>>) = save {
        val account = account(xtreamId)
        val old = account.providerData
        val (url, formats) = change(old)
        val data = when (old) {
            is XtreamData -> XtreamData(url, old.expirationDate, old.timeZone, formats)
            is OneStreamData -> OneStreamData(url, old.expirationDate, old.timeZone, formats)
            else -> old
        }
        upsert(account.copy(providerData = data)).getOrThrow()
    }

    fun PlaylistStore.saveLiveScheduled(xtreamId: String, isChecked: Boolean) = save { saveScheduled(xtreamId, ContentType.Live, isChecked) }

    fun PlaylistStore.saveMoviesScheduled(xtreamId: String, isChecked: Boolean) = save { saveScheduled(xtreamId, ContentType.Movies, isChecked) }

    fun PlaylistStore.saveSeriesScheduled(xtreamId: String, isChecked: Boolean) = save { saveScheduled(xtreamId, ContentType.Series, isChecked) }

    /** Turns the refresh of [contentType]'s content on or off: PlaylistSaveCoroutine (live), PlaylistPageHiddenUpdater (movies), PlaylistPageFavoriteUpdater (series). */
    private suspend fun PlaylistStore.saveScheduled(xtreamId: String, contentType: ContentType, isChecked: Boolean) {
        val account = account(xtreamId)
        when (contentType) {
            ContentType.Live -> PlaylistSaveCoroutine(page, account, isChecked).invoke()
            ContentType.Movies -> PlaylistPageHiddenUpdater(page, account, isChecked).invoke()
            ContentType.Series -> PlaylistPageFavoriteUpdater(page, account, isChecked).invoke()
        }
    }

    fun PlaylistStore.saveRefreshInterval(xtreamId: String, refreshInterval: Duration) = save {
        PlaylistSaveAction(page, account(xtreamId), refreshInterval).invoke()
    }

    /** Deletes the playlist (the store's delete), then lists the playlists again. */
    suspend fun PlaylistStore.delete(xtreamId: String): Result<Unit> = delete(xtreamId).also { refreshRootPage() }

    /** Stops the refresh of [contentType]'s content of the playlist. */
    suspend fun PlaylistStore.saveContentOutdated(xtreamId: String, contentType: ContentType) = saveScheduled(xtreamId, contentType, false)

    /**
     * Queues a refresh of the playlist now (PlaylistRefreshAction), [contentType] left out of it by
     * [saveContentOutdated]. The store has no call that deletes the stored content of one type.
     */
    suspend fun PlaylistStore.deleteOutdated(xtreamId: String, contentType: ContentType) {
        PlaylistRefreshAction(page, account(xtreamId)).invoke()
    }

    /** Lists the playlists of the settings root page (left pane) again. */
    private fun refreshRootPage() {
        view?.post {
            val root = (if (isAdded) parentFragmentManager.findFragmentById(R.id.left) else null) as? RootPage ?: return@post
            root.lifecycleScope.launch(Dispatchers.Default, block = RootPageItemsLoader(root))
        }
    }

    private companion object {
        /** The names of the user name and password parameters, hidden strings as PlaylistPage writes them. */
        const val LOGIN_PARAMETER = "HAX-3cd7e339b91cf434945fd4dcbdfb686e"
        const val SECRET_PARAMETER = "HAE-05o5i12do6v560h0lh8r7ws250zn83m2"
    }
}

/*
 * The rows under the names and parameters PlaylistPage gives them; each is one of the settings
 * item classes that BaseGridPage shows.
 */

fun SectionItem(title: String): HeaderItem = HeaderItem(title)

fun InfoItem(text: String): CaptionItem = CaptionItem(text)

/** A button row: a click runs [onClick]; [drawableRes] is its trailing icon. */
fun ButtonItem(title: String, onClick: () -> Unit, isDestructive: Boolean = false, drawableRes: Int? = null): ActionItem =
    ActionItem(title, null, onClick, NoOpAction, isDestructive, drawableRes)

/** A check box row; [requestSave] gets the new state. */
fun CheckboxItem(title: String, requestSave: (Boolean) -> Unit, checked: Boolean): ToggleItem = ToggleItem(title, requestSave, checked)

/** A row that opens the page [goNext] makes. */
fun CustomItem(title: String, goNext: () -> Fragment): NavItem = NavItem(title, goNext)
