package app.data

import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.Series
import java.io.File

/*
 * A provider's series (Xtream: app.data.loading.SeriesExporter, OneStream:
 * app.playlist.OneStreamSeriesRepo): one series with its episodes, and an account's series list
 * downloaded to a file and read back. The unsupported members throw.
 */
interface SeriesExportSink : ProviderSource {
    /** The series [id] with its episodes, from the provider. */
    suspend fun loadSeries(id: Identifier): Series

    /** Not supported by the providers. */
    suspend fun unsupportedLoad(id: Identifier): Any

    /** The series list of [provider] read from [dest] (written by [saveSeriesJson]). */
    fun createSource(provider: ProviderAccount, dest: File): TrackFilter

    /** Not supported by the providers. */
    suspend fun unsupportedFetch(): Any

    /** Downloads the series list of [provider] to its file in app storage and returns the file. */
    suspend fun saveSeriesJson(provider: ProviderAccount): File

    override suspend fun fetch(identifier: Identifier): Any? = loadSeries(identifier)

    override suspend fun download(account: ProviderAccount): File = saveSeriesJson(account)

    override fun parse(account: ProviderAccount, file: File): Any = createSource(account, file)
}
