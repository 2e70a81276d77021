/*
 * Gets and sets the long id of a RealmEpisode through its own property.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisode

/** Property `RealmEpisode.id` from [fr.selleren.realmdb.migration.RealmEpisode] */
public object EpisodeIdAccessor : kotlin.jvm.internal.n_2(
    RealmEpisode::class.java,
    "id",
    "getId()J",
) {
    /**
     * The Number cast plus toLong lets an Int or Short be stored, and a Double 5.8 is truncated to
     * 5.
     */
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmEpisode).id = (value as Number).toLong()
    }

    override fun get(receiver: Any?): Any? = (receiver as RealmEpisode).id
}
