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
        val episode = store.getDatabase4().dataDatabase
            .e(
                RealmEpisode::class,
                "internal_id == $0",
                FilterNames.toInternalId(episodeKey),
            )
            .d(1)
            .c()
            .a()!!
        val userData = store.getDatabase4().dataDatabase
            .e(
                RealmEpisodeUserData::class,
                "internal_episode_id == $0",
                FilterNames.toInternalId(episodeKey),
            )
            .d(1)
            .c()
            .a()
        return Checks.toEpisode(episode, Checks.parseIdentifier(episode.summary), userData)
    }
}
