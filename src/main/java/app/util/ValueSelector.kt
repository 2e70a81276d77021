/*
 * The order of the actor page's rows (ResumeActorCoroutine): kind 6 the actor's movies, kind 7 the
 * series, each newest first.
 */
package app.util

import app.data.MovieSummary
import app.movie.Series

class ValueSelector(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        6 -> compareValues((b as MovieSummary).releaseDate, (a as MovieSummary).releaseDate)
        else -> compareValues((b as Series).releaseDate, (a as Series).releaseDate)
    }
}
