/*
 * What the catalogue facade (MediaRepository) reports to: the playback-history setting, the
 * per-kind change events the screens observe, and the debounced cloud uploads.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import app.di.eagerInject
import app.movie.ContentType
import app.prefs.boolean
import app.sync2.SyncRepository
import app.sync2.uploadFavoritesAsync
import app.sync2.uploadPlaybackAsync
import app.sync2.sync
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Where an item is read from besides the providers and TMDB. */
enum class ProviderTags : ProviderTag {
    /** The local database. */
    Local
}

/** The user's library settings. */
class Preferences(preferences: SharedPreferences) {

    constructor(context: Context) : this(context.getSharedPreferences("settings", Context.MODE_PRIVATE))

    /** Whether watch progress is kept; when off, playback changes are not stored. */
    var playbackHistoryEnabled: Boolean by preferences.boolean("playback_history_enabled", true)
}

/** Changes of one kind of library data, by content type. */
class LibraryChanges {
    private val events = MutableSharedFlow<ContentType>(extraBufferCapacity = 64)

    val changes: SharedFlow<ContentType> get() = events

    fun notifyChanged(type: ContentType) {
        events.tryEmit(type)
    }
}

/** The change events of the library that screens observe to reload. */
class LibraryState {
    val playbackChanges = LibraryChanges()
    val favoritesChanges = LibraryChanges()
    val categoriesChanges = LibraryChanges()
}

/**
 * Debounced cloud uploads: scheduling a section cancels the upload of that section still waiting,
 * waits a second, then runs the task.
 */
object LibrarySync {
    private val scopes = ConcurrentHashMap<LibrarySection, CoroutineScope>()

    fun schedule(section: LibrarySection, task: suspend () -> Unit) {
        val scope = scopes.getOrPut(section) { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
        scope.coroutineContext.cancelChildren()
        scope.launch {
            delay(1000)
            task()
        }
    }
}

/** The upload of the local playback positions to the cloud account. */
fun UploadPlayback(): suspend () -> Unit = {
    SyncRepository.uploadPlaybackAsync(eagerInject<SyncRepository>())
}

/** The upload of the local favourites to the cloud account. */
fun UploadFavorites(): suspend () -> Unit = {
    SyncRepository.uploadFavoritesAsync(eagerInject<SyncRepository>())
}

/**
 * The upload of the user's groups. The cloud layer (app.sync2) has no groups upload; a sync round
 * sends the favourites and playback and applies the user's groups from the cloud.
 */
fun UploadGroups(): suspend () -> Unit = {
    eagerInject<SyncRepository>().sync()
}

/** Logs a failure that is handled by treating the result as empty. */
internal fun logError(error: Throwable) {
    app.logging.Logger.log("Catalog", error.message.orEmpty(), error)
}

/** Content types whose library data changed; `events += type` announces one. */
class LibraryEvents {
    private val events = MutableSharedFlow<ContentType>(extraBufferCapacity = 64)

    val changes: SharedFlow<ContentType> get() = events

    operator fun plusAssign(type: ContentType) {
        events.tryEmit(type)
    }
}

/** The playlists in use (the current one first) and the library's change events. */
interface PlaylistState {
    val latestState: java.util.concurrent.atomic.AtomicReference<List<app.movie.ProviderAccount>>
    val events: LibraryEvents
}
