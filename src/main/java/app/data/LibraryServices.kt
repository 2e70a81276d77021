/*
 * What the catalogue facade (MediaRepository) reports to: the playback-history setting, the
 * per-kind change events the screens observe, and the debounced cloud uploads.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import app.movie.ContentType
import app.prefs.boolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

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

/** The upload of the local playback positions to the cloud account (a TaskScheduler task). */
fun UploadPlayback(): suspend () -> Unit = ::uploadPlayback

/** The upload of the local favourites to the cloud account. */
fun UploadFavorites(): suspend () -> Unit = ::uploadFavorites

/** The upload of the user's channel groups to the cloud account. */
fun UploadGroups(): suspend () -> Unit = ::uploadGroups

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
