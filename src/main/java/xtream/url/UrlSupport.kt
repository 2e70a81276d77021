package xtream.url

import app.catalog.RealmPlaylistProvider
import app.data.PlaylistProvider
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.VideoFormat

/** The provider account that owns an item, found by the item's playlist id. */
object AccountLookup {
    suspend fun accountFor(resolver: PlaylistProvider, identifier: Identifier): Result<ProviderAccount> =
        resolver.findById(identifier.playlistId)
}

/** The stored playlist [id] as an account (the name the URL builders use for [RealmPlaylistProvider.findById]). */
suspend fun RealmPlaylistProvider.fetch(id: String): Result<ProviderAccount> = findById(id)

/** The container extension a stream URL ends with. */
object PlaylistExtensions {
    /**
     * The extension of the first of [formats] (the provider's allowed output formats, or an
     * item's own container extensions, in their order of preference). The flag the callers pass
     * is not used: what it selected is not known.
     */
    fun selectExtension(formats: List<*>, @Suppress("UNUSED_PARAMETER") flag: Boolean): String =
        when (val first = formats.first()) {
            is VideoFormat -> first.extension
            else -> first.toString()
        }
}
