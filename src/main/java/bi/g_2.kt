package bi

/**
 * kotlinx.coroutines' distinct flow (the private DistinctFlowImpl) under the R8 name
 * ChainedCollector imports: its key selector (b) and equivalence (c).
 */
class g_2<T>(private val keySelector: (T) -> Any?, private val areEquivalent: (Any?, Any?) -> Boolean) {
    fun b(value: T): Any? = keySelector(value)

    fun c(old: Any?, new: Any?): Boolean = areEquivalent(old, new)
}
