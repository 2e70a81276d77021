/*
 * What the VOD details view model reads of a movie or series (app.movie.MovieDetails) under the
 * names it uses: trailer, watchlist state, reported flag, category, release date and rating; the
 * watch progress of the item (for a series, of its last watched episode); the header actions
 * (DetailsAction) and info chips (InfoChip); colour and theme-attribute helpers.
 */
package fr.selleren.atv.scenes.vod_details

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import app.catalog.CategoryRepository
import app.movie.Category
import app.movie.Episode
import app.movie.FavoriteStatus
import app.movie.Identifier
import app.movie.Movie
import app.movie.MovieDetails
import app.movie.Playback
import app.movie.Series
import app.media.VideoSize
import app.vod.details.ResolutionPresets
import app.vod.details.VodDetailsFragment
import kotlin.math.roundToInt
import kotlinx.datetime.toJavaLocalDate

/** A header action of the details screen: its label, icon and what a click does on the screen. */
class DetailsAction(
    @JvmField val name: String,
    @JvmField val icon: Int?,
    @JvmField val onClick: (VodDetailsFragment) -> Unit,
)

/** An info chip of the details header: optional icon, text colour, background colour and text. */
data class InfoChip(
    val icon: Int?,
    val textColor: Int,
    val backgroundColor: Int,
    val text: String,
)

/** [color] with its alpha channel set to [alpha] (0..1). */
fun withAlpha(color: Int, alpha: Float): Int =
    Color.argb((alpha * 255).roundToInt().coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color))

/** The value of the theme attribute [attr] in [context]; [fallback] is the text when unresolved. */
fun resolveThemeAttribute(attr: Int, context: Context, @Suppress("UNUSED_PARAMETER") fallback: String): TypedValue {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value
}

/** The YouTube trailer id of the item, if any. */
val MovieDetails.trailer: String? get() = youtubeTrailer

/** The watchlist (favourite) state of the item. */
val MovieDetails.watchlist: FavoriteStatus? get() = favoriteStatus

/** Whether the item is in the watchlist. */
val FavoriteStatus.isAdded: Boolean get() = favorite

/** Whether the user reported the item's metadata as wrong. */
val MovieDetails.isReported: Boolean get() = isBadMetaData

/** The item as its stream entry (its category is read from it). */
val MovieDetails.stream: MovieDetails get() = this

/** The category the item belongs to. */
val MovieDetails.categoryId: Identifier get() = category

/** The TMDB (or provider) rating out of ten. */
val MovieDetails.rating: Double? get() = ratingTenBased

/** The release date as a java.time date. */
val kotlinx.datetime.LocalDate.date: java.time.LocalDate get() = toJavaLocalDate()

/** The season number of the episode. */
val Episode.seasonNumber: Int get() = season

/** The episode number within its season. */
val Episode.episodeNumber: Int get() = num

/** The images of the item. */
fun MovieDetails.visual() = visual

/** The category [id], or the failure of its lookup. */
suspend fun CategoryRepository.getCategory(id: Identifier): Result<Category> = runCatching { fetchCategory(id) }

/**
 * The watch progress of the item: the movie's playback, or for a series the playback of the
 * episode watched last; null when nothing was watched.
 */
suspend fun MovieDetails.watchProgress(): Playback? = when (this) {
    is Movie -> playback?.takeIf { it.position.isPositive() }
    is Series -> lastWatchedEpisode()?.playback
    else -> null
}

/** The episode of the series watched last, by playback date. */
suspend fun Series.lastWatchedEpisode(): Episode? =
    episodes.orEmpty().filterIsInstance<Episode>()
        .filter { it.playback != null && it.playback.position.isPositive() }
        .maxByOrNull { it.playback!!.date }

/** The episode itself (already loaded with the series). */
suspend fun Episode.loadEpisode(): Episode = this

/** The preset nearest a video's resolution ("SD", "HD", "FHD", "4k"...: the first commit's ResolutionPresets). */
fun resolutionLabel(size: VideoSize): String = ResolutionPresets.nearestPreset(size)

/** The current playback session, as the details screen watches it (a new one after each playback). */
val app.playback.PlaybackSession.state get() = startedAt

/** What is known of the media streams of the item: its video and audio streams. */
data class MediaInfo(
    val videoStreams: List<VideoStreamInfo>,
    val audioStreams: List<AudioStreamInfo>,
)

/** A video stream: frame rate and resolution. */
data class VideoStreamInfo(val frameRate: Float?, val resolution: VideoSize?)

/** An audio stream and its format. */
data class AudioStreamInfo(val format: AudioStreamFormat)

/** Audio formats, from the plainest to the richest, with their chip label. */
enum class AudioStreamFormat(val label: String?) {
    Mono(null),
    Stereo(null),
    Surround51("5.1"),
    Surround71("7.1"),
    Atmos("Atmos"),
}
