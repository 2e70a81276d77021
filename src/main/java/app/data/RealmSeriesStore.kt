package app.data

import app.movie.EpgSource
import java.io.File

/** Downloads the XMLTV file of an EPG source (fr.selleren.common.resolvers.EpgRemoteRepositoryImpl). */
interface RealmSeriesStore {
    /** Streams the guide of [source] into a file of the app's files directory and returns it. */
    suspend fun fetchEpgFile(source: EpgSource): File
}
