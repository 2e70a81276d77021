/*
 * The index helpers the live TV programme stepper (app.scenes.LiveTvStepper) calls under their
 * recovered name: Kotlin's coerceIn and lastIndex.
 */
package app.util

object Indices {
    /** [index] kept between 0 and [lastIndex] (kotlin.ranges.coerceIn). */
    @JvmStatic
    fun clamp(index: Int, lastIndex: Int): Int = index.coerceIn(0, lastIndex)

    /** The index of the last item of [items], -1 when it is empty (kotlin.collections.lastIndex). */
    @JvmStatic
    fun lastIndex(items: List<*>): Int = items.lastIndex
}
