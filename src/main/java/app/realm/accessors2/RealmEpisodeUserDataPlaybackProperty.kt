/*
 * Reads and replaces the RealmPlayback referenced by RealmEpisodeUserData.playback. Unlike the
 * String accessors, f accepts null, so passing null sets the field to null.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmPlayback

public object RealmEpisodeUserDataPlaybackProperty : kotlin.jvm.internal.n_2(RealmEpisodeUserData::class.java, "playback", "getPlayback()Lfr/selleren/realmdb/tables/RealmPlayback;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpisodeUserData).playback

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpisodeUserData).playback = value as RealmPlayback? }
}
