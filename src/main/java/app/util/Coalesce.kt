@file:JvmName("Coalesce")

package app.util

/** [first] when it is set, else [second]. */
fun <T> coalesce(first: T?, second: T?): T? = first ?: second

/** The first of [first] and [second] that holds text (not null and not blank). */
fun coalesceText(first: String?, second: String?): String? =
    first?.takeUnless { it.isBlank() } ?: second?.takeUnless { it.isBlank() }
