/*
 * Emits ContentType.Series once to the given collector, then returns.
 */
package app.vod.details

import app.movie.ContentType
import kotlinx.coroutines.flow.FlowCollector

class SeriesTypeLoader {
    suspend fun load(source2: FlowCollector<ContentType>) {
        source2.emit(ContentType.Series)
    }
}
