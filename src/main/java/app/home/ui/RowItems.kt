/*
 * The cards of the home rows (RootFragment): a stored movie or series as a poster card, and a
 * title being watched as a resume card with its progress.
 */
package app.home.ui

import app.movie.ContentType
import app.movie.Episode
import app.movie.Movie
import app.movie.Series
import card.Item
import card.PendingCard
import card.VerticalVod

/** A card of a home row. */
typealias RowItem = Item

/** The poster card of a movie or series. */
fun toRowItem(value: Any): RowItem = when (value) {
    is Movie -> VerticalVod(value.identifier, ContentType.Movies, value.visual.cover, value.name.title)
    is Series -> VerticalVod(value.identifier, ContentType.Series, value.visual.cover, value.name.title)
    else -> error("No card for $value")
}

/**
 * The resume card of a movie being watched (its own playback) or of a series being watched (its
 * last watched episode).
 */
fun toResumeItem(value: Any): RowItem = when (value) {
    is Movie -> PendingCard(null, value.playback, value.identifier, ContentType.Movies, value.visual.cover, value.name.title)
    is Series -> {
        val episode = value.episodes?.firstOrNull() as? Episode
        PendingCard(episode, episode?.playback, value.identifier, ContentType.Series, value.visual.cover, value.name.title)
    }
    else -> error("No resume card for $value")
}

/** The name a card shows: the cleaned name, else the provider's. */
private val app.movie.VodName.title: String
    get() = cleanName ?: providerName ?: ""
