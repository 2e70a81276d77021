/*
 * What the header banner's builder (PageLoader) reads, under the names it gives them: the card
 * kinds, the stored movie or series (MovieDetails) read through the catalogue facade from the
 * local store or TMDB, and the parts of their details.
 */
package card

import app.data.ContentSource2
import app.data.ProviderTag
import app.movie.Channel
import app.movie.Description
import app.movie.Identifier
import app.movie.Movie
import app.movie.MovieDetails
import app.movie.Series
import app.movie.Visual
import app.movie.VodName
import app.ui.withAlpha
import fr.selleren.atv.scenes.vod_details.detailsRepository
import kotlinx.datetime.LocalDate
import kotlin.time.Duration

/** Any card of a row: channel, EPG, VOD, actor or empty. */
typealias CardUiModel = CardBase

/** A channel card. */
typealias ChannelCard = ReplayCard

/** A card of the VOD rows: a title, an actor or an empty card. */
typealias VodCardUiModel = Card

/** A movie or series card. */
typealias VodCard = Item

/** A card that acts rather than shows a title (the cast's actors). */
typealias ActionCard = ActorCard

/** The chip colours of the banner. */
internal object HeaderColors {
    /** [color] with its alpha set to [alpha] (0 to 1). */
    fun withAlpha(color: Int, alpha: Float): Int = color.withAlpha(alpha)
}

/** The movie or series [id] of this store, as [source] (the local store, a provider or TMDB) gives it. */
internal suspend fun ContentSource2.fetchDetails(id: Identifier, source: ProviderTag): Result<MovieDetails> =
    detailsRepository(this, id).first.findById(id, source).mapCatching { it as MovieDetails }

/** Whether the item's details were loaded (else TMDB completes them). */
internal val MovieDetails.isComplete: Boolean get() = hasDetails()

internal val MovieDetails.id: Identifier get() = identifier

internal val MovieDetails.images: Visual get() = visual

internal val MovieDetails.rating: Double? get() = ratingTenBased

internal val Channel.id: Identifier get() = identifier

/** The id of the playlist the item belongs to. */
internal fun Identifier.playlistId(): String = playlistId

internal val Visual.poster: String? get() = cover

internal val Description.overview: String? get() = shortText

internal val Description.synopsis: String? get() = longText

internal val VodName.localized: String? get() = cleanName

internal val VodName.original: String? get() = providerName

internal fun Visual(poster: String?, logo: String?, backdrop: String?): Visual = Visual(poster as String?, backdrop, logo as String?)

/** The same movie with the details TMDB gives replaced. */
internal fun Movie.copy(
    name: VodName,
    releaseDate: LocalDate?,
    duration: Duration?,
    rating: Double?,
    images: Visual,
    description: Description,
): Movie = Movie(
    identifier, category, tmdbId, name, favoriteStatus, visibility, duration, rating, releaseDate,
    images, description, lastModificationDate, extensions, playback, hasDetails, badMetaData, youtubeTrailer,
)

/** The same series with the details TMDB gives replaced. */
internal fun Series.copy(
    name: VodName,
    releaseDate: LocalDate?,
    duration: Duration?,
    rating: Double?,
    images: Visual,
    description: Description,
): Series = Series(
    identifier, hasDetails, category, tmdbId, name, favoriteStatus, visibility, duration, rating, releaseDate,
    images, description, lastModificationDate, youtubeTrailer, badMetaData, episodes,
)
