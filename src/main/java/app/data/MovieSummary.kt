package app.data

import kotlinx.datetime.LocalDate

/*
 * A movie or series as TMDB lists it (trending, recommendations, similar titles, an actor's roles):
 * its TMDB id, titles, release date and the full URLs of its poster and backdrop images.
 */
data class MovieSummary(
    val id: Long,
    val title: String,
    val releaseDate: LocalDate,
    val originalTitle: String,
    val posterPath: String?,
    val backdropPath: String?,
)
