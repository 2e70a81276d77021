/*
 * Emits ContentKind.Live, once per invocation.
 */
package app.home.ui

import kotlinx.coroutines.flow.FlowCollector
import app.movie.ContentType as ContentKind

class LiveSourceEmitter : suspend (FlowCollector<ContentKind>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ContentKind>) {
        collector.emit(ContentKind.Live)
    }
}
