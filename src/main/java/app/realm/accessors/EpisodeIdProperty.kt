package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisode

/** Getter and setter for the id property of {@link RealmEpisode}. */
class EpisodeIdProperty {
    val name = "id"
    val get: (RealmEpisode) -> Long = { it.id }
    val set: (RealmEpisode, Long) -> Unit = { obj, value ->
        obj.id = value
    }
}
