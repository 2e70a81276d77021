package app.home

import app.movie.ContentType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the movies content type as the first value of a flow.
 */
class MoviesLoader {
    suspend operator fun invoke(collector: FlowCollector<ContentType>) {
        collector.emit(ContentType.Movies)
    }
}
