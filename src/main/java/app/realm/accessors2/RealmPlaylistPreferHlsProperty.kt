/*
 * Untyped access to RealmPlaylist.prefer_hls, a primitive boolean per the "Z" signature. f unboxes
 * its value, so null throws.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmPlaylist

public object RealmPlaylistPreferHlsProperty : kotlin.jvm.internal.n_2(RealmPlaylist::class.java, "prefer_hls", "getPrefer_hls()Z") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmPlaylist).prefer_hls

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as RealmPlaylist).prefer_hls =
            value as kotlin.Boolean
    }
}
