/*
 * Streams a flow into a writer as comma-joined JSON items through the shared mapper, flushing
 * after each one so output appears as items arrive.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import java.io.OutputStreamWriter

/** Writes every collected value as JSON, separated by commas. */
private class JsonListItemWriter(
    private val sink: OutputStreamWriter,
    private val mapper: JsonUtilsHolder,
) : FlowCollector<Any?> {
    private var index = 0

    override suspend fun emit(value: Any?) {
        val output = sink
        // After Int.MAX_VALUE items the counter wraps negative and emit throws.
        val itemIndex = index++
        if (itemIndex < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        if (itemIndex > 0) {
            output.write(44)
        }
        val jsonMapper = mapper.mapper
        jsonMapper.toJson(value, output)
        output.flush()
    }
}
