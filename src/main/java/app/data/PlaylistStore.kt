/*
 * Stores provider playlists locally and keeps dependent work in step with them. upsert saves an
 * account, registers its EPG sources when it is new and schedules refresh tasks. delete cancels
 * the playlist's tasks, publishes the removed account on the deletion queue, then removes its EPG
 * sources before the playlist row. Remote loading goes to a loader chosen per provider type.
 */
package app.data

import com.zalsavia.ipflix.mobile.ProfilePlaylists
import app.di.injection
import app.catalog.EpgStore as ChannelsSource
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.ext.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.movie.ProviderAccount
import app.movie.ProviderData
import org.kodein.di.direct
import org.kodein.di.instance
import app.refresh.RefreshPlaylistCommand
import kotlin.time.Duration.Companion.milliseconds

class PlaylistStore : PlaylistResolver {

    /**
     * One loader per provider, resolved once at construction from the DI container by tag.
     */
    private val resolvers = mapOf(
        Provider.OneStream to injection.direct.instance<PlaylistLoader>(tag = Provider.OneStream),
        Provider.Xtream to injection.direct.instance<PlaylistLoader>(tag = Provider.Xtream),
    )

    val local: PlaylistLocalRepository by injection.di.instance()

    override suspend fun delete(name: String): Result<Unit> {
        // Cancellation runs on the IO dispatcher and is not awaited, so the deletion below does
        // not wait for it.
        GlobalScope.launch(Dispatchers.IO) {
            injection.direct.instance<TaskManager>().cancel(name)
        }

        val resolved = fetch(name)

        resolved.onSuccess {
            val queue = injection.direct.instance<PlaylistsQueue>()
            // Publishes the account as it stands before removal; if no refreshed account has this
            // id, null is published.
            queue.deleteFlow.value = refresh().find {
                it.id == name
            }
        }

        // If fetch failed, that failure is returned and nothing is deleted; an exception while
        // removing a source becomes the result and skips deletePlaylist.
        return resolved.mapCatching { account ->
            account.epgPreferences.sources.filter { it.playlistId == name }.forEach { item ->
                val synchronizer = injection.direct.instance<ChannelsSource>()
                synchronizer.delete(item)
            }
        }.mapCatching<Unit, Unit> {
            local.deletePlaylist(name)
        }
    }

    override suspend fun refresh(): List<ProviderAccount> = local.refreshAll()

    override suspend fun fetch(id: String): Result<ProviderAccount> {
        return kotlin.runCatching {
            local.getByUuid(id)
        }
    }

    override fun observeAll() = local.database.realm.query<RealmPlaylist>().asFlow().map { it.list }

    override suspend fun save(syncData: SyncData): Result<ProviderData> = kotlin.runCatching {
        // getValue throws for a provider missing from resolvers, and runCatching turns that into a
        // failed Result.
        when (syncData) {
            is OneStreamData -> resolvers.getValue(Provider.OneStream).load(syncData)
            is XtreamData -> resolvers.getValue(Provider.Xtream).load(syncData)
        }
    }

    override suspend fun upsert(account: ProviderAccount): Result<ProviderAccount> {
        // A failed lookup counts as a new account.
        val existing = kotlin.runCatching {
            local.getByUuid(account.id)
        }.getOrNull()

        val newValue = kotlin.runCatching {
            local.savePlaylist(account)
        }

        // A new account's sources are registered only when saving succeeds.
        if (existing == null && newValue.isSuccess) {
            account.epgPreferences.sources.forEach { preference ->
                injection.direct.instance<ChannelsSource>().upsert(preference)
            }
        }

        if (newValue.isFailure) {
            ProfilePlaylists.changed(newValue)
            return newValue
        }

        val saved = newValue.getOrThrow()

        val taskManager: TaskManager by injection.di.instance()
        if (existing != null) {
            // An existing playlist is refreshed only when its sync duration changed; a new one is
            // always refreshed with the flag true, both after 500 ms.
            if (existing.refreshPreferences.interval != saved.refreshPreferences.interval) {
                taskManager.schedule(
                    RefreshPlaylistCommand(false, saved),
                    500.milliseconds
                )
            }
        } else {
            taskManager.schedule(
                RefreshPlaylistCommand(true, saved),
                500.milliseconds
            )
        }

        TaskScheduler.schedule(TaskKind.Playlist) { saved }

        ProfilePlaylists.changed(newValue)
        return newValue
    }
}
