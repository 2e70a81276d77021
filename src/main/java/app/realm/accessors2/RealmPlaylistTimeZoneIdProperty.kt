/*
 * Reads and writes RealmPlaylist.time_zone_id as an untyped value. f requires a non-null String
 * and does not check its content.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmPlaylist

public object RealmPlaylistTimeZoneIdProperty : kotlin.jvm.internal.n_2(RealmPlaylist::class.java, "time_zone_id", "getTime_zone_id()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmPlaylist).time_zone_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmPlaylist).time_zone_id = value as kotlin.String }
}
