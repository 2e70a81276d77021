/*
 * Reads and writes the nullable episode_duration on an untyped RealmSeriesDetails receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesDetails

import kotlin.jvm.internal.n_2

object SeriesEpisodeDuration : n_2(RealmSeriesDetails::class.java, "episode_duration", "getEpisode_duration()Ljava/lang/Long;") {
    /**
     * Only a Long or null passes the cast; an Int 5 fails.
     */
    override fun f(receiver: Any, value: Any?) { (receiver as RealmSeriesDetails).episode_duration = value as Long? }
    override fun get(receiver: Any): Any? = (receiver as RealmSeriesDetails).episode_duration
}
