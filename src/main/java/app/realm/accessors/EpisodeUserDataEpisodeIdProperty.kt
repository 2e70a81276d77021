/*
 * Binds episode_id of RealmEpisodeUserData to a getter that returns the field and a setter that
 * stores any Number as a Long.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisodeUserData

object EpisodeUserDataEpisodeIdProperty : kotlin.jvm.internal.n_2(
    RealmEpisodeUserData::class.java,
    "episode_id",
    "getEpisode_id()J"
) {
    override fun get(receiver: Any): Any? = (receiver as RealmEpisodeUserData).episode_id

    override fun f(receiver: Any, value: Any?) {
        (receiver as RealmEpisodeUserData).episode_id = (value as Number).toLong()
    }
}
