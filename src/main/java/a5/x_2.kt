@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a5

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' thread-context helpers under the R8 name ChainedCollector imports. */
object x_2 {
    /** kotlinx.coroutines.internal.threadContextElements. */
    fun q0(context: CoroutineContext): Any = kotlinx.coroutines.internal.threadContextElements(context)

    /** kotlinx.coroutines.flow.internal.withContextUndispatched. */
    suspend fun w0(context: CoroutineContext, value: Any?, countOrElement: Any?, block: suspend (Any?) -> Any?): Any? =
        kotlinx.coroutines.flow.internal.withContextUndispatched(context, value, countOrElement!!, block)
}
