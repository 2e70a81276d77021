/*
 * Adds episode lookup to the VOD presenter, reading one episode by id on the sync dispatcher and
 * returning failures as a Result.
 */
package app.data

import app.movie.Episode
import app.movie.Identifier
import app.sync.SyncDispatcher
import app.catalog.RealmSeriesRepository
import app.util.injection
import kotlinx.coroutines.withContext
import org.kodein.di.instance

class MoviesRepository(
    local: LocalRepo,
    opts: Map<*, *>,
) : VodPresenter(local, opts) {

    /** The stored series of TMDB titles (the actor page's series row). */
    val syncFetcher = SyncFetcher { local.getSeriesByIds(it) }

    suspend fun fetchEpisode(id: Identifier): Result<Episode> {
        // The store comes from injection, not the constructor, and a failed cast is caught by
        // runCatching.
        val repo: LocalRepo by injection.di.instance()
        return runCatching {
            val seriesRepository = repo as RealmSeriesRepository
            withContext(SyncDispatcher.context) {
                seriesRepository.episodeLoad(id)
            }
        }
    }

}
