/*
 * The ranked cards of the trending rows (home tab): a movie or series with its place "#n" in
 * TMDB's trending list.
 */
package app.ui.lambdas

import app.movie.ContentType
import app.movie.Movie
import app.movie.Series
import card.RankedCard

/** The ranked card of a trending movie at place [rank] (1 for the first). */
fun Movie.createFavoritesFlow(rank: Int): RankedCard =
    RankedCard(rank, identifier, ContentType.Movies, visual.cover, name.cleanName ?: name.providerName ?: "")

/** The ranked card of a trending series at place [rank] (1 for the first). */
fun Series.asItemModel(rank: Int): RankedCard =
    RankedCard(rank, identifier, ContentType.Series, visual.cover, name.cleanName ?: name.providerName ?: "")
