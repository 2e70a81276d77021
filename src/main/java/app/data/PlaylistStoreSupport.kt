package app.data

import app.catalog.EpgStore
import app.catalog.PlaylistRepo
import app.catalog.getByUuid
import app.catalog.refreshAll
import app.movie.EpgSource
import app.movie.ProviderAccount
import app.movie.ProviderData
import app.refresh.RefreshCommand
import app.refresh.RefreshPlaylistCommand
import fr.selleren.realmdb.RealmDatabase
import fr.selleren.realmdb.tables.RealmPlaylist
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/*
 * What the playlist facade (PlaylistStore) works with: the provider tags and loaders, the local
 * playlist store, the deletion queue, the EPG source store and the refresh task queue.
 */

/** What a provider loader tests an account with. */
typealias SyncData = StreamInfo

/** A OneStream account to test (PlaylistStore.save). */
typealias OneStreamData = OneStreamCredentials

/** An Xtream account to test (PlaylistStore.save). */
typealias XtreamData = XtreamStreamInfo

/** The provider tags the loaders are bound under. */
typealias Provider = Provider2

/** The loader that tests an account against its provider. */
typealias PlaylistLoader = Loader2

/** The playlist facade: stored accounts, their test, save and removal. */
interface PlaylistResolver {
    suspend fun delete(name: String): Result<Unit>

    suspend fun refresh(): List<ProviderAccount>

    suspend fun fetch(id: String): Result<ProviderAccount>

    fun observeAll(): Flow<List<RealmPlaylist>>

    suspend fun save(syncData: SyncData): Result<ProviderData>

    suspend fun upsert(account: ProviderAccount): Result<ProviderAccount>

    /** The stored accounts: [refresh] under the name SelectedSourceLoader calls. */
    suspend fun getPlaylists(): List<ProviderAccount> = refresh()

    /** The stored playlists as they change: [observeAll] under the name SelectedSourceLoader calls. */
    fun observePlaylists(): Flow<List<RealmPlaylist>> = observeAll()
}

/** The stored playlists (the data database) as the facade uses them. */
class PlaylistLocalRepository(private val repo: PlaylistRepo = PlaylistRepo()) {
    val database: RealmDatabase
        get() = RealmDatabase(repo.getDatabase())

    suspend fun refreshAll(): List<ProviderAccount> = repo.refreshAll()

    /** The stored account [id]; throws when there is none. */
    suspend fun getByUuid(id: String): ProviderAccount = repo.getByUuid(id)

    /** Stores [account] and hands it back. */
    suspend fun savePlaylist(account: ProviderAccount): ProviderAccount {
        repo.savePlaylist(account)
        return account
    }

    suspend fun deletePlaylist(name: String) {
        repo.deletePlaylist(name).getOrThrow()
    }
}

/** The account being deleted, published before its removal (null until one is). */
class PlaylistsQueue {
    val deleteFlow = MutableStateFlow<ProviderAccount?>(null)
}

/** Registers an EPG source of a playlist. */
suspend fun EpgStore.upsert(source: EpgSource) {
    saveEpgSource(source).getOrThrow()
}

/** Removes an EPG source of a playlist and its programmes. */
suspend fun EpgStore.delete(source: EpgSource) {
    removeEpgSource(source)
}

/**
 * The refresh tasks: a scheduled command is published on [commands] after its delay, for the
 * refresh workers to run; cancel drops the commands of a playlist still waiting.
 */
class TaskManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val pending = ConcurrentHashMap<String, MutableList<Job>>()
    private val published = MutableSharedFlow<RefreshCommand>(extraBufferCapacity = 64)

    /** The refresh commands whose delay has passed. */
    val commands: SharedFlow<RefreshCommand> get() = published

    fun schedule(command: RefreshCommand, delay: Duration) {
        val key = (command as? RefreshPlaylistCommand)?.playlist?.id ?: ""
        val job = scope.launch {
            delay(delay)
            published.emit(command)
        }
        pending.getOrPut(key) { CopyOnWriteArrayList() }.add(job)
        job.invokeOnCompletion { pending[key]?.remove(job) }
    }

    /** [schedule] with the delay in milliseconds, as the phone layer asks for a catalogue refresh. */
    fun scheduleRefresh(command: RefreshCommand, delayMillis: Long) {
        schedule(command, delayMillis.milliseconds)
    }

    /** Cancels the waiting refresh commands of playlist [id]. */
    fun cancel(id: String) {
        pending.remove(id)?.toList()?.forEach { it.cancel() }
    }
}
