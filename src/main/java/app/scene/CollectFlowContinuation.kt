package app.scene

import app.movie.ContentType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the content type as the first value of a flow.
 */
class CollectFlowContinuation(
    private val query: ContentType,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(value: FlowCollector<Any?>) {
        value.emit(query)
    }
}
