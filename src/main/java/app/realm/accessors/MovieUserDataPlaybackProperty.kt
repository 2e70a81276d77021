/*
 * Wraps RealmMovieUserData's playback as a mutable property reference; the getter descriptor names
 * RealmPlayback, which is the type that set casts incoming values to.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieUserData
import fr.selleren.realmdb.migration.RealmPlayback
import kotlin.jvm.internal.MutablePropertyReference1Impl

object MovieUserDataPlaybackProperty : MutablePropertyReference1Impl(RealmMovieUserData::class, "playback", "getPlayback()Lfr/selleren/realmdb/migration/RealmPlayback;") {
    override fun get(receiver: Any): Any? {
        val entity = receiver as RealmMovieUserData
        return entity.playback
    }
    override fun set(receiver: Any, value: Any?) {
        val entity = receiver as RealmMovieUserData
        // A non-null value of any other type throws ClassCastException.
        entity.playback = value as RealmPlayback?
    }
}
