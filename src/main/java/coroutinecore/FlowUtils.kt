/*
 * The flow helper the actor page's rows call (BuildSectionsCoroutine) under its recovered name:
 * a list as a flow of that one list (kotlinx.coroutines.flow.flowOf).
 */
package coroutinecore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object FlowUtils {
    /** [items] as a flow that emits them once. */
    @JvmStatic
    fun toPagedItems(items: List<*>): Flow<List<*>> = flowOf(items)
}
