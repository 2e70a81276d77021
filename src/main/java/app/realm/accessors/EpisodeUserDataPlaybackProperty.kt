/*
 * Wraps RealmEpisodeUserData's playback as a mutable property reference; get and set each cast the
 * Any receiver first, so any other receiver type throws ClassCastException.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisodeUserData
import fr.selleren.realmdb.migration.RealmPlayback
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EpisodeUserDataPlaybackProperty : MutablePropertyReference1Impl(RealmEpisodeUserData::class, "playback", "getPlayback()Lfr/selleren/realmdb/migration/RealmPlayback;") {
    override fun get(receiver: Any): Any? {
        val entity = receiver as RealmEpisodeUserData
        return entity.playback
    }
    override fun set(receiver: Any, value: Any?) {
        val entity = receiver as RealmEpisodeUserData
        // The nullable cast lets null be assigned to playback.
        entity.playback = value as RealmPlayback?
    }
}
