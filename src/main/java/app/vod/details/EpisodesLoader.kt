/*
 * Loads the episode list for a details item: after a 250 ms pause it fetches fresh series details
 * and returns their episodes, or an empty list for non-series items.
 */
package app.vod.details

import app.movie.MovieDetails
import app.movie.Series
import di.injection
import kotlinx.coroutines.delay
import loading.LoadPolicy
import org.kodein.di.direct
import org.kodein.di.instance
import repository.ContentRepository
import repository.SeriesRepository

class EpisodesLoader(
    private val sourceItem: MovieDetails
) {
    suspend operator fun invoke(): List<*> {
        delay(250L)
        if (sourceItem !is Series) return emptyList<Any?>()
        val repository: ContentRepository = injection.direct.instance<SeriesRepository>()
        // A failed load becomes null through getOrNull, which the elvis below turns into an empty
        // list.
        val source = repository.loadDetails(sourceItem.id, LoadPolicy.DEFAULT).getOrNull() as Series?
        return source?.episodes ?: emptyList<Any?>()
    }
}
