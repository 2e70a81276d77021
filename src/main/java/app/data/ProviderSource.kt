package app.data

import app.movie.Identifier
import app.movie.ProviderAccount
import java.io.File

/**
 * A remote source of one kind of content (movies, series or channels) for the catalogue facade
 * (MediaRepository): one item from the provider or TMDB, and an account's whole list downloaded to
 * a file and read back as batches. AppPreferences (movies), SeriesExportSink (series) and
 * CacheWriter (channels) are its three shapes.
 */
interface ProviderSource {
    /** The item [identifier] as the source gives it. */
    suspend fun fetch(identifier: Identifier): Any?

    /** Downloads the list of [account] to a file. */
    suspend fun download(account: ProviderAccount): File

    /** The items of [account] read from [file] (a [TrackFilter] of batches). */
    fun parse(account: ProviderAccount, file: File): Any
}
