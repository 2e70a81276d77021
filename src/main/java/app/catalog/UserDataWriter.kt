/*
 * Applies one catalog change to the stored user data or details of a category, channel, movie or
 * series inside a Realm write transaction. invoke dispatches on kind: it handles categories and
 * channels itself and passes every other kind to write, which separates movies from series. Each
 * branch loads the existing record by the item key or creates a fresh one, changes fields
 * according to the action type, then upserts the record with copyToRealm. Some actions write other
 * records instead, such as episode user data or details, and return before the main record is
 * saved.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmFavorite
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmPlayback
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import app.movie.toInternalId
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import app.movie.LoadingAction
import kotlin.collections.toMap as fromPairs
import app.movie.CatalogChange
import app.movie.FavoriteStatus
import app.movie.Identifier
import app.movie.Movie
import app.movie.Playback
import app.movie.Reordering
import app.movie.Series
import app.movie.TmdbDetails
import app.movie.Visibility
import app.catalog.firstNonNull
import app.catalog.merge

/**
 * Writes the user data change [action] for [item].
 * [kind] selects the target: 0 a category, 1 a channel, 2 a movie, anything else a series.
 */
class UserDataWriter(
    private val item: Identifier,
    private val action: CatalogChange,
    private val kind: Int
) : (MutableRealm) -> Any {

    /**
     * Handles kind 2 as a movie, and every other value that reaches here (anything but 0 and 1) as
     * a series.
     */
    private fun write(w: MutableRealm) {
        when (kind) {
            2 -> {
                // Movie
                var movieState = w.query<RealmMovieUserData>("internal_movie_id == $0", item.key).limit(1).first().find()
                // A new record stays unmanaged until copyToRealm at the end persists it.
                if (movieState == null) movieState = RealmMovieUserData(null, null, item.key, false)
                when (action) {
                    is Playback -> movieState.playback = RealmPlayback(
                        action.date.toEpochMilliseconds(),
                        action.position.inWholeMilliseconds,
                        action.duration.inWholeMilliseconds,
                        false
                    )
                    is Reordering -> Unit
                    is FavoriteStatus -> movieState.favorite = RealmFavorite(action.date.toEpochMilliseconds(), action.favorite)
                    // IDLE resets playback to position and duration zero, stamped with the current
                    // time and with its flag set to true.
                    LoadingAction.IDLE -> movieState.playback = RealmPlayback(System.currentTimeMillis(), 0L, 0L, true)
                    is Visibility -> movieState.is_hidden = !action.visible
                    is TmdbDetails -> {
                        // Details are written only when the carried item is a Movie and a details
                        // row already exists; otherwise nothing is saved, including the user data.
                        val movie = action.item as? Movie ?: return
                        // Fetch details backed by the movie
                        val details = w.query<RealmMovieDetails>("internal_movie_id == $0", item.key).limit(1).first().find() ?: return
                        details.homepage = merge(movie.visual.cover, details.homepage)
                        details.backdropPath = merge(movie.visual.backdrop, details.backdropPath)
                        details.imdbId = merge(movie.visual.logo, details.imdbId)
                        details.overview = merge(movie.description.shortText, details.overview)
                        details.tagline = merge(movie.description.longText, details.tagline)
                        // The release date becomes UTC midnight in epoch milliseconds and is
                        // stored in budget; for example, 1970-01-02 gives 86400000.
                        details.budget = firstNonNull(
                            movie.releaseDate?.let { it.atTime(0, 0).toInstant(TimeZone.UTC).toEpochMilliseconds() },
                            details.budget
                        )
                        details.tmdbId = firstNonNull(movie.tmdbId, details.tmdbId)
                        details.rating = firstNonNull(movie.ratingTenBased, details.rating)
                        details.posterPath = merge(movie.name.cleanName, details.posterPath)
                        // Returning here skips saving movieState, so a TmdbDetails action leaves
                        // the movie user data untouched.
                        w.copyToRealm(details, UpdatePolicy.ALL)
                        return
                    }
                }
                // UpdatePolicy.ALL upserts by primary key, so an existing record is overwritten
                // rather than duplicated.
                w.copyToRealm(movieState, UpdatePolicy.ALL)
            }
            else -> {
                // Series
                var data = w.query<RealmSeriesUserData>("internal_series_id == $0", item.key).limit(1).first().find()
                if (data == null) data = RealmSeriesUserData(item.key, null, false)
                when (action) {
                    is Reordering -> Unit
                    is FavoriteStatus -> data.favorite = RealmFavorite(action.date.toEpochMilliseconds(), action.favorite)
                    is Playback -> {
                        // For Playback, the item key is matched against the episode internal_id,
                        // so here the key names an episode, not the series.
                        val episode = w.query<RealmEpisode>("internal_id == $0", item.key).first().find() ?: return
                        val season = episode.internal_series_id
                        val episodeNumber = episode.internal_id
                        // Writes the episode playback and returns, so the series user data record
                        // is not saved for this action.
                        w.copyToRealm(
                            RealmEpisodeUserData(
                                episodeNumber,
                                season,
                                RealmPlayback(
                                    action.date.toEpochMilliseconds(),
                                    action.position.inWholeMilliseconds,
                                    action.duration.inWholeMilliseconds,
                                    false
                                )
                            ),
                            UpdatePolicy.ALL
                        )
                        return
                    }
                    // Resets playback on every episode user data row of this series, then falls
                    // through to save the series record as well.
                    LoadingAction.IDLE -> w.query<RealmEpisodeUserData>("internal_series_id == $0", item.key).find().forEach { episodeState ->
                        episodeState.playback = RealmPlayback(System.currentTimeMillis(), 0L, 0L, true)
                        w.copyToRealm(episodeState, UpdatePolicy.ALL)
                    }
                    is Visibility -> data.is_hidden = !action.visible
                    is TmdbDetails -> {
                        val series = action.item as? Series ?: return
                        // Fetch details backed by the series
                        val details = w.query<RealmSeriesDetails>("internal_series_id == $0", item.key).limit(1).first().find() ?: return
                        details.logo = merge(series.visual.logo, details.logo)
                        details.subtitle = merge(series.visual.backdrop, details.subtitle)
                        details.network = merge(series.visual.cover, details.network)
                        details.language = merge(series.description.shortText, details.language)
                        details.genre = merge(series.description.longText, details.genre)
                        details.rating = firstNonNull(series.ratingTenBased, details.rating)
                        details.totalItems = firstNonNull(
                            series.releaseDate?.let { it.atTime(0, 0).toInstant(TimeZone.UTC).toEpochMilliseconds() },
                            details.totalItems
                        )
                        details.seasonId = firstNonNull(series.tmdbId, details.seasonId)
                        details.imageUrl = merge(series.name.cleanName, details.imageUrl)
                        // Details are saved before the episodes; a missing details row returns
                        // earlier, which leaves the episodes unchanged.
                        w.copyToRealm(details, UpdatePolicy.ALL)
                        // Fetch episodes backed by the series
                        val episodes = w.query<RealmEpisode>("internal_series_id == $0", item.key).find()
                        // Keys the incoming episodes by season and number as Longs; for example,
                        // season 2 episode 5 becomes (2, 5). When keys repeat, the last episode
                        // wins.
                        val seriesEpisodes = series.episodes.filterIsInstance<app.movie.Episode>().associateBy { seriesEpisode ->
                            seriesEpisode.season.toLong() to seriesEpisode.num.toLong()
                        }
                        for (episode in episodes) {
                            // Stored episodes match through their runtime and episodeNumber pair;
                            // episodes missing either value, or with no incoming match, are
                            // skipped.
                            if (episode.runtime != null && episode.episodeNumber != null) {
                                val seriesEpisode = seriesEpisodes[episode.runtime!! to episode.episodeNumber!!] ?: continue
                                episode.streamUrl = merge(seriesEpisode.backdrop, episode.streamUrl)
                                episode.posterUrl = merge(seriesEpisode.description?.shortText, episode.posterUrl)
                                episode.description = merge(seriesEpisode.description?.longText, episode.description)
                                episode.lastWatched = firstNonNull(seriesEpisode.duration?.inWholeMilliseconds, episode.lastWatched)
                                episode.thumbnailUrl = merge(seriesEpisode.title, episode.thumbnailUrl)
                                episode.rating = firstNonNull(seriesEpisode.rating, episode.rating)
                                w.copyToRealm(episode, UpdatePolicy.ALL)
                            }
                        }
                        // Returning here skips saving the series user data, as the movie branch
                        // does.
                        return
                    }
                }
                // This line is reached for Reordering, FavoriteStatus, IDLE and Visibility.
                w.copyToRealm(data, UpdatePolicy.ALL)
            }
        }
    }

    /**
     * Returns the persisted copy for categories and channels, and Unit for movies and series,
     * whose records are written inside write.
     */
    override fun invoke(w: MutableRealm): Any {
        when (kind) {
            0 -> {
                var data = w.query<RealmCategoryUserData>("internal_category_id == $0", item.key).limit(1).first().find()
                if (data == null) data = RealmCategoryUserData(item.key, null, false, emptyMap())
                // Reordering maps each id to its position; for example, [a, b, c] gives a to 0, b
                // to 1 and c to 2. A repeated key keeps its last position, and an id that is not
                // an Identifier throws ClassCastException. FavoriteStatus stores the favoriting
                // time in milliseconds in parentId, or null when the item is unfavorited.
                when (action) {
                    is Reordering ->
                        data.items = action.ids.mapIndexed { pos, id -> (id as Identifier).key to pos }.fromPairs()
                    LoadingAction.IDLE -> Unit
                    is Playback -> Unit
                    is Visibility -> data.enabled = !action.visible
                    is TmdbDetails -> Unit
                    is FavoriteStatus ->
                        data.parentId = if (action.favorite) action.date.toEpochMilliseconds() else null
                }
                // IDLE, Playback and TmdbDetails still persist the record, which creates it if it
                // was missing.
                return w.copyToRealm(data, UpdatePolicy.ALL)
            }
            1 -> {
                var data = w.query<RealmChannelUserData>("internal_channel_id == $0", item.key).limit(1).first().find()
                if (data == null) data = RealmChannelUserData(null, null, item.key, false)
                when (action) {
                    is Reordering -> Unit
                    is Visibility -> data.enabled = !action.visible
                    is Playback -> data.playback = RealmPlayback(action.date.toEpochMilliseconds(), 0L, 0L, false)
                    is FavoriteStatus -> data.favorite = RealmFavorite(action.date.toEpochMilliseconds(), action.favorite)
                    // Channel playback records only the date, with position and duration at zero
                    // and the flag false; IDLE stamps the current time with the flag set to true.
                    LoadingAction.IDLE -> data.playback = RealmPlayback(System.currentTimeMillis(), 0L, 0L, true)
                    is TmdbDetails -> Unit
                }
                // As with categories, every action saves the record, so a missing one is created
                // even when nothing changed.
                return w.copyToRealm(data, UpdatePolicy.ALL)
            }
            else -> {
                // Kind 2 goes to the movie branch; any other value goes to the series branch.
                write(w)
                return Unit
            }
        }
    }
}
