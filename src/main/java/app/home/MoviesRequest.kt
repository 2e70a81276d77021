/*
 * Emits the Movies content type once into the supplied flow collector.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector
import app.movie.ContentType

class MoviesRequest {
    suspend operator fun invoke(collector: FlowCollector<ContentType>) {
        collector.emit(ContentType.Movies)
    }
}
