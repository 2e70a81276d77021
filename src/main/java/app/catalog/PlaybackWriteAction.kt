/*
 * Applies one of three Realm writes to the row keyed by FilterNames.toKey(contentKey), chosen by
 * kind. Kind 0 replaces an episode's playback record, kind 1 blanks a movie's fetched metadata and
 * marks it bad, and every other kind does the same for series details. Each branch does nothing
 * when no row matches the key. As a (MutableRealm) -> Unit, an instance is passed straight to
 * writeBlocking.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmPlayback
import fr.selleren.realmdb.tables.RealmSeriesDetails
import app.settings.actions.FilterNames
import app.movie.Identifier
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

/**
 * kind picks the branch: 0 for episode playback, 1 for movie details, anything else, such as 2 or
 * -1, for series details.
 */
class PlaybackWriteAction(
    private val contentKey: Identifier,
    private val kind: Int,
) : (MutableRealm) -> Unit {
    override fun invoke(write: MutableRealm) {
        when (kind) {
            0 -> with(write) {
                val key = FilterNames.toKey(contentKey)
                val data = query(RealmEpisodeUserData::class, "internal_episode_id == $0", key).first().find()
                if (data != null) {
                    // The new playback is stamped with the current time in milliseconds and zeros
                    // for both numeric fields.
                    data.playback = RealmPlayback(System.currentTimeMillis(), 0L, 0L, true)
                    // UpdatePolicy.ALL upserts the row, overwriting the stored object that has the
                    // same primary key.
                    copyToRealm(data, UpdatePolicy.ALL)
                }
            }
            1 -> with(write) {
                val key = FilterNames.toKey(contentKey)
                val details = query(RealmMovieDetails::class, "internal_movie_id == $0", key).first().find()
                if (details != null) {
                    // Setting bad_metadata while nulling last_metadata_fetch and every fetched
                    // field leaves the movie with no metadata and no record of a fetch.
                    details.bad_metadata = true
                    details.tmdb_id = null
                    details.name = null
                    details.tmdb_name = null
                    details.backdrop = null
                    details.cover = null
                    details.logo = null
                    details.rating_value = null
                    details.release_date_epoch_milliseconds = null
                    details.duration_in_milliseconds = null
                    details.long_description = null
                    details.short_description = null
                    details.trailer = null
                    details.last_metadata_fetch = null
                    copyToRealm(details, UpdatePolicy.ALL)
                }
            }
            else -> with(write) {
                val key = FilterNames.toKey(contentKey)
                val details = query(RealmSeriesDetails::class, "internal_series_id == $0", key).first().find()
                if (details != null) {
                    details.bad_metadata = true
                    details.tmdb_id = null
                    details.name = null
                    details.tmdb_name = null
                    details.third_text = null
                    details.fourth_text = null
                    details.fifth_text = null
                    details.sixth_text = null
                    details.seventh_text = null
                    details.decimal_value = null
                    details.first_optional_number = null
                    details.trailer = null
                    details.second_optional_number = null
                    details.last_metadata_fetch = null
                    copyToRealm(details, UpdatePolicy.ALL)
                }
            }
        }
    }
}
