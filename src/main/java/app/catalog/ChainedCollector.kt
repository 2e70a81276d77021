/*
 * A single flow collector whose behaviour is chosen by kind, and whose three untyped slots are
 * cast differently for each kind. Kind 0 writes each emitted list through ChannelSearchLambda,
 * with a map and an int counter. Kind 1 keeps the last key in an ObjectRef and forwards values to
 * the collector in next. The secondary constructor builds kind 2 from a downstream collector and a
 * context.
 */
package app.catalog

import a5.x_2
import app.sync.RealmDatabases
import app.writes.ChannelSearchLambda
import bi.g_2
import ci.e0_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import ci.j_2
import kotlinx.coroutines.flow.FlowCollector

// kind 0 stores the emitted list, kind 1 skips values whose key equals the previous one,
// any other kind emits downstream inside the given context
class ChainedCollector(val target: Any?, val state: Any?, val next: Any?, val kind: Int) :
    FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(context, x_2.q0(context), e0_2(downstream, null), 2)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<*>
                ((target as RealmChannelRepository).getDatabase() as RealmDatabases).dataDatabase
                    .write(
                        ChannelSearchLambda(
                            list,
                            state as Map<*, *>,
                            next as Ref.IntRef,
                            11
                        )
                    )
            }
            1 -> {
                val distinct = target as g_2<Any?>
                val key = distinct.b(value)
                val previousKey = state as Ref.ObjectRef<Any?>
                // Returns early unless the stored key is still identical to j_2.a or c returns
                // false for the old and new key. A slot that does not match its kind's cast throws
                // ClassCastException.
                if (!(previousKey.element === j_2.a || !distinct.c(previousKey.element, key))) {
                    return
                }
                previousKey.element = key
                (next as FlowCollector<Any?>).emit(value)
            }
            else -> {
                x_2.w0(target as CoroutineContext, value, state, next as suspend (Any?) -> Any?)
            }
        }
    }

}
