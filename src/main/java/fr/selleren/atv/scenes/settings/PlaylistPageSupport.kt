package fr.selleren.atv.scenes.settings

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.data.PlaylistStore
import app.data.TaskManager
import app.di.eagerInject
import app.di.inject
import app.movie.ContentType
import app.movie.ProviderAccount
import app.movie.ProviderData
import app.movie.RefreshPreferences
import app.refresh.RefreshPlaylistCommand
import app.settings.actions.ConfirmDialogListener
import app.settings.actions.PlaylistRefresher
import app.settings.actions.RetryCoroutine
import app.settings.actions.copy
import app.tv.toast.LoadingAction
import app.ui.lambdas.OnDoneCallback
import com.zalsavia.ipflix.mobile.LibraryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import okhttp3.HttpUrl
import protect.strings.runtime.codec.lookup.support.StringDecoder
import kotlin.time.Duration.Companion.milliseconds

/*
 * The names that the per-playlist page (PlaylistPage) and the first commit's playlist jobs
 * (PlaylistRefresher, PlaylistRefreshAction, PlaylistLoadAction, PlaylistSaveAction) use and that
 * are found nowhere: the stored playlist (a ProviderAccount) under the page's names, the page's
 * members that the jobs read, and the page's helpers (dialog, toast, going back or home).
 */

/** The page of the stored playlist [id] (the root page's playlist rows, MenuItemAction 4), its id under the page's own (hidden) argument key. */
fun PlaylistPage.Companion.newFragment(id: String): Fragment =
    PlaylistPage().apply { arguments = bundleOf(StringDecoder.decode("HAX-38dc85fd756a6aebabc21917ab2a3c85") to id) }

/** The stored playlist [id], read on the calling thread (the page reads it while it builds its rows, off the main thread). */
operator fun PlaylistStore.get(id: String): Result<ProviderAccount> = runBlocking { fetch(id) }

val ProviderAccount.xtreamId: String get() = id

val ProviderAccount.source: ProviderData get() = providerData

/** The playlist's URL (server, port and credentials). */
val ProviderData.userInfo: HttpUrl get() = getUrl()

val ProviderData.expiration: Instant? get() = getExpirationDate()

/** Whether the streams are asked for as HLS (m3u8 first among the allowed formats). */
val ProviderAccount.preferHls: Boolean get() = providerData.getAllowedFormats().firstOrNull() is app.movie.M3u8Format

val ProviderAccount.scheduling: RefreshPreferences get() = refreshPreferences

val RefreshPreferences.liveTv: Boolean get() = live

/** The last refresh (epoch zero before the first). */
val RefreshPreferences.lastUpdate: Instant get() = lastRefresh ?: Instant.fromEpochMilliseconds(0L)

/** The next refresh: the last one (or now) plus the interval. */
fun ProviderAccount.nextRefresh(): Instant = (refreshPreferences.lastRefresh ?: Clock.System.now()) + refreshPreferences.interval

/** The content the playlist keeps: the content types whose refresh is on. */
class PlaylistCache(val contentTypes: List<ContentType>)

val ProviderAccount.cache: PlaylistCache
    get() = PlaylistCache(
        listOfNotNull(
            ContentType.Live.takeIf { refreshPreferences.live },
            ContentType.Movies.takeIf { refreshPreferences.movies },
            ContentType.Series.takeIf { refreshPreferences.series },
        )
    )

/**
 * "Sync now": the first commit's PlaylistRefresher queues the refresh and shows the rows again; run
 * as a page action (RetryCoroutine), which shows an error and lists the rows once more at the end.
 */
fun PlaylistPage.onRefreshPlaylistData(playlist: ProviderAccount): Job {
    val refresher = PlaylistRefresher(this, playlist)
    return lifecycleScope.launch(Dispatchers.Default, block = RetryCoroutine({
        try {
            refresher()
        } finally {
            isRefreshing = false
        }
    }, this))
}

/** The store PlaylistSaveAction saves the playlist to. */
fun PlaylistPage.getContentFilter(): PlaylistStore = playlistStore

/** The page's loading flag (PlaylistRefresher). */
val PlaylistPage.loading get() = isLoading

/** Set while a refresh asked here is under way (PlaylistRefreshAction). */
var PlaylistPage.refreshing: Boolean
    get() = isRefreshing
    set(value) {
        isRefreshing = value
    }

/** Where PlaylistRefreshAction queues the refresh. */
val PlaylistPage.playlistRepo: Lazy<TaskManager> get() = inject()

/** Builds the rows again (PlaylistLoadAction). */
fun PlaylistPage.requireLoader(): RowsLoader = RowsLoader(this)

class RowsLoader(private val page: PlaylistPage) {
    fun load() = page.reload()
}

/** Loads the content types [toLoad] of [parcelablePlaylist]: their refresh is turned on and the playlist is refreshed now. */
class DataHydrationActivity {
    companion object {
        fun start(context: Context, toLoad: List<ContentType>, parcelablePlaylist: ProviderAccount) {
            val refresh = parcelablePlaylist.refreshPreferences
            val account = parcelablePlaylist.copy(
                refreshPreferences = refresh.copy(
                    live = refresh.live || ContentType.Live in toLoad,
                    movies = refresh.movies || ContentType.Movies in toLoad,
                    series = refresh.series || ContentType.Series in toLoad,
                )
            )
            @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.Default) {
                eagerInject<PlaylistStore>().upsert(account).getOrThrow()
                eagerInject<TaskManager>().schedule(RefreshPlaylistCommand(true, account), 500.milliseconds)
            }
        }
    }
}

/** Back, as the Back key does (the settings screen first closes the page opened on its right). */
fun Context.goBack() {
    val activity = this as? FragmentActivity ?: return
    activity.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
}

fun Fragment.toast(message: Int) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/** Runs [onTV] on a television, [onMobile] on a phone or tablet (LibraryActivity.isTelevision). */
fun Context.ensureTvType(onTV: () -> Unit, onMobile: () -> Unit) {
    if (LibraryActivity.isTelevision(this)) onTV() else onMobile()
}

/** Back to the root screen of the TV interface. */
fun Fragment.navigateToTvHome() {
    findNavController().popBackStack<LoadingAction>(inclusive = false)
}

/** The phone runs the same interface (TouchControls), so the same root screen. */
fun Fragment.navigateToMobileHome() = navigateToTvHome()

/** A question in a dialog: [title], [body] and its buttons. */
class DialogSpec(context: Context) {
    var title: String = ""
    var body: String = ""
    var cancelable: Boolean = true
    private val builder = AlertDialog.Builder(context)
    private var dialog: AlertDialog? = null

    fun buttons(block: DialogSpec.() -> Unit) = block()

    /** The "no" button (ConfirmDialogListener hands the negative button's click on). */
    fun negative(text: String, onClick: DialogSpec.() -> Unit) {
        builder.setNegativeButton(text, ConfirmDialogListener(OnDoneCallback { onClick() }))
    }

    fun positive(text: String, onClick: DialogSpec.() -> Unit) {
        builder.setPositiveButton(text) { _, _ -> onClick() }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    internal fun show() {
        dialog = builder.setTitle(title).setMessage(body).setCancelable(cancelable).show()
    }
}

/** Shows the dialog [block] describes. */
fun Context.show(block: DialogSpec.() -> Unit) {
    DialogSpec(this).apply(block).show()
}
