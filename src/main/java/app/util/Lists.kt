/*
 * The list helper the VOD details' load (app.vod.details.LoadVodDetailsJob) calls under its
 * recovered name: Kotlin's listOf.
 */
package app.util

object Lists {
    /** [items] as a list, in order (kotlin.collections.listOf). */
    @JvmStatic
    fun <T> of(vararg items: T): List<T> = listOf(*items)
}
