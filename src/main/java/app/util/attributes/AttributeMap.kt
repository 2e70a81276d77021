package app.util.attributes

import java.util.AbstractMap
import java.util.concurrent.ConcurrentHashMap

import app.util.attributes.a_2

/**
 * Attribute storage: kind 1 keeps attributes in a plain [HashMap],
 * every other kind in a [ConcurrentHashMap].
 */
class AttributeMap(val kind: Int) : AbstractAttributeMap() {
    override val map: AbstractMap<a_2<*>, Any?> = when(kind) {
        0 -> ConcurrentHashMap()
        // unsynchronized storage
        1 -> HashMap()
        else -> ConcurrentHashMap()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> computeIfAbsent(key: a_2<T>, block: () -> T): T = when (kind) {
        // putIfAbsent keeps a value another thread stored first
        0 -> {
            val that = map as ConcurrentHashMap<a_2<*>, Any?>
            that[key] as T? ?: block().let { rn ->
                (that.putIfAbsent(key, rn)
                    ?: rn) as T
            }
        }
        1 -> {
            (map[key] ?: block().let { rn ->
                this.map.put(key, rn)
                    ?: rn
            }) as T
        }
        else -> {
            val that = map
            (that[key] ?: block().let { rn ->
                that.putIfAbsent(key, rn)
                    ?: rn
            }) as T
        }
    }
}
