@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ci

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The emit reference of kotlinx.coroutines' undispatched collector under its R8 name: emits to [downstream]. */
class e0_2(private val downstream: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = downstream.emit(value)
}

/** kotlinx.coroutines' NULL surrogate (kotlinx.coroutines.flow.internal.NULL) under its R8 name. */
object j_2 {
    @JvmField
    val a: Any = kotlinx.coroutines.flow.internal.NULL
}
