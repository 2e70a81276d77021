package app.data

import app.movie.Identifier
import app.movie.Movie
import app.movie.ProviderAccount
import java.io.File

/*
 * A source of movies, bound in DI by tag: a provider flavour (Xtream: app.data.loading.MovieRepository,
 * OneStream: app.playlist.MovieCacheRepository) or TMDB (app.tmdb.MovieRepo). A provider loads one
 * movie's details, downloads an account's movie list to a file and reads such a file back; TMDB
 * enriches a movie and finds its extras. Members a source does not serve throw. Kotlin form of
 * AppPreferences.java, whose Continuation parameters Kotlin implementations cannot override as
 * suspend functions.
 */
interface AppPreferences : ProviderSource {
    /** The movie [identifier] with its details. */
    suspend fun findById(identifier: Identifier): Movie

    /** Recommendations, similar movies and cast of the movie [identifier]. */
    suspend fun findExternalData(identifier: Identifier): ExternalData

    /** The keys of the source's list reply (TMDB only). */
    suspend fun restorePurchases(): List<String>

    /** The movies of [account] read from [file] (written by [refresh]). */
    fun importFromFile(account: ProviderAccount, file: File): Any

    /** Downloads the movie list of [account] to a file. */
    suspend fun refresh(account: ProviderAccount): Any

    override suspend fun fetch(identifier: Identifier): Any? = findById(identifier)

    override suspend fun download(account: ProviderAccount): File = refresh(account) as File

    override fun parse(account: ProviderAccount, file: File): Any = importFromFile(account, file)
}
