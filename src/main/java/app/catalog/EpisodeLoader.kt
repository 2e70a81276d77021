/*
 * Builds one episode from its stored row and its optional user data, both found by the same
 * internal id derived from the episode key. The series identifier is parsed from the episode row.
 */
package app.catalog

import app.movie.Checks
import app.movie.Identifier
import app.settings.actions.FilterNames
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmEpisodeUserData

class EpisodeLoader(
    private val store: RealmSeriesRepository,
    private val episodeKey: Identifier,
) {
    fun load(): Any {
        // The !! makes a missing episode throw.
        val episode = store.getDatabase4().dataDatabase
            .query(
                RealmEpisode::class,
                "internal_id == $0",
                FilterNames.toInternalId(episodeKey),
            )
            .limit(1)
            .first()
            .find()!!
        // May be null when the episode has no user data; null is passed on to the conversion.
        val userData = store.getDatabase4().dataDatabase
            .query(
                RealmEpisodeUserData::class,
                "internal_episode_id == $0",
                FilterNames.toInternalId(episodeKey),
            )
            .limit(1)
            .first()
            .find()
        return Checks.toEpisode(episode, Checks.parseIdentifier(episode.internal_series_id), userData)
    }
}
