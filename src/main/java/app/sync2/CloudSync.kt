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

/** Uploads the local favourites of channels, movies and series (PATCH /favorites). */
suspend fun SyncRepository.Companion.uploadFavoritesAsync(repository: SyncRepository): Result<SyncEntities.User> {
    repository.accountRepository.value.getAccount().onFailure { return Result.failure(it) }
    repository.setFavorites(
        ChannelFavoritesCollector(repository, ContentType.Live).collect() +
            MovieFavoritesCollector(repository, ContentType.Movies).collect() +
            SeriesFavoritesCollector(repository, ContentType.Series).collect(),
    )
    return FetchFavoritesSync(repository).fetch()
}

/** Uploads the local playback positions of channels, movies and episodes (PUT /playback). */
suspend fun SyncRepository.Companion.uploadPlaybackAsync(repository: SyncRepository): Result<SyncEntities.User> {
    repository.accountRepository.value.getAccount().onFailure { return Result.failure(it) }
    repository.setPlayback(
        ChannelPendingContentCollector(repository, ContentType.Live).collect() +
            MoviePendingContentCollector(repository, ContentType.Movies).collect() +
            EpisodePendingContentCollector(repository, ContentType.Series).collect(),
    )
    return repository.updatePlayback()
}

/** Registers the playlists with the cloud (PUT /playlists). */
suspend fun SyncRepository.Companion.uploadPlaylistsAsync(
    repository: SyncRepository,
    playlists: List<ProviderAccount>,
): Result<SyncEntities.User?> {
    repository.accountRepository.value.getAccount().onFailure { return Result.failure(it) }
    var user: SyncEntities.User? = null
    for (playlist in playlists) {
        user = PlaylistUploader(repository, playlist).upload().getOrElse { return Result.failure(it) }
    }
    return Result.success(user)
}
