/*
 * Emits the Series content type once into the supplied flow collector.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector
import app.movie.ContentType

class SeriesRequest {
    suspend operator fun invoke(collector: FlowCollector<ContentType>) {
        collector.emit(ContentType.Series)
    }
}
