package app.sync2

import app.logging.Logger
import app.movie.ContentType
import app.movie.ProviderAccount
import fr.selleren.common.entities.nextv_cloud.SyncEntities

/*
 * The cloud sync round: upload the local favourites and playback positions, fetch the user and
 * write its favourites, playback positions and user groups into the data database.
 */

/** One sync round; a failure when nobody is signed in or a call fails. */
suspend fun SyncRepository.sync(): Result<SyncEntities.User> {
    accountRepository.value.getAccount().onFailure { return Result.failure(it) }
    return SyncRepository.uploadFavoritesAsync(this)
        .mapCatching { SyncRepository.uploadPlaybackAsync(this).getOrThrow() }
        .mapCatching { getUser().getOrThrow() }
        .mapCatching { user -> applyUser(user); user }
        .onFailure { Logger.error("CLOUD_SYNC", "sync failed", it) }
}

/** Writes the favourites, playback positions and groups of [user] into the data database. */
suspend fun SyncRepository.applyUser(user: SyncEntities.User) {
    databases().realm.write {
        ChannelFavoritesWriter(user)(this)
        MovieFavoritesWriter(user)(this)
        SeriesFavoritesWriter(user)(this)
        ChannelPendingWriter(user)(this)
        MoviePendingWriter(user)(this)
        PendingSeriesPlaybackSync(user)(this)
        GroupsWriter(user)(this)
    }
}

/** Runs [call] when someone is signed in; the sign-in failure otherwise. */
private suspend fun <T> SyncRepository.whenSignedIn(call: suspend SyncRepository.() -> Result<T>): Result<T> {
    accountRepository.value.getAccount().onFailure { return Result.failure(it) }
    return call()
}

/** Uploads the local favourites of channels, movies and series (PATCH /favorites). */
suspend fun SyncRepository.Companion.uploadFavoritesAsync(repository: SyncRepository): Result<SyncEntities.User> =
    repository.whenSignedIn {
        setFavorites(
            ChannelFavoritesCollector(this, ContentType.Live).collect() +
                MovieFavoritesCollector(this, ContentType.Movies).collect() +
                SeriesFavoritesCollector(this, ContentType.Series).collect(),
        )
        FetchFavoritesSync(this).fetch()
    }

/** Uploads the local playback positions of channels, movies and episodes (PUT /playback). */
suspend fun SyncRepository.Companion.uploadPlaybackAsync(repository: SyncRepository): Result<SyncEntities.User> =
    repository.whenSignedIn {
        setPlayback(
            ChannelPendingContentCollector(this, ContentType.Live).collect() +
                MoviePendingContentCollector(this, ContentType.Movies).collect() +
                EpisodePendingContentCollector(this, ContentType.Series).collect(),
        )
        updatePlayback()
    }

/** Registers the playlists with the cloud (PUT /playlists). */
suspend fun SyncRepository.Companion.uploadPlaylistsAsync(
    repository: SyncRepository,
    playlists: List<ProviderAccount>,
): Result<SyncEntities.User?> = repository.whenSignedIn {
    var user: SyncEntities.User? = null
    for (playlist in playlists) {
        user = PlaylistUploader(this, playlist).upload().getOrElse { return@whenSignedIn Result.failure(it) }
    }
    Result.success(user)
}

/** Uploads the user's channel groups (PATCH /groups). */
suspend fun SyncRepository.Companion.uploadGroupsAsync(repository: SyncRepository): Result<SyncEntities.User> =
    repository.whenSignedIn { updateGroups(collectGroups()) }

/*
 * The uploads the debounced background tasks of app.data run (uploadFavorites(), uploadPlayback(),
 * uploadGroups(), uploadPlaylists(account)); a failure is logged.
 */

suspend fun SyncRepository.uploadFavorites() {
    SyncRepository.uploadFavoritesAsync(this).onFailure { Logger.error("CLOUD_SYNC", "uploadFavorites failed", it) }
}

suspend fun SyncRepository.uploadPlayback() {
    SyncRepository.uploadPlaybackAsync(this).onFailure { Logger.error("CLOUD_SYNC", "uploadPlayback failed", it) }
}

suspend fun SyncRepository.uploadGroups() {
    SyncRepository.uploadGroupsAsync(this).onFailure { Logger.error("CLOUD_SYNC", "uploadGroups failed", it) }
}

suspend fun SyncRepository.uploadPlaylists(playlist: ProviderAccount) {
    SyncRepository.uploadPlaylistsAsync(this, listOf(playlist)).onFailure { Logger.error("CLOUD_SYNC", "uploadPlaylists failed", it) }
}
