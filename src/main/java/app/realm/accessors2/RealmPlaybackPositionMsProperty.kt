/*
 * Untyped access to RealmPlayback.position_ms, a primitive long. get boxes the value, and f
 * requires a Long, so 1500 must be passed as 1500L.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmPlayback

public object RealmPlaybackPositionMsProperty : kotlin.jvm.internal.n_2(RealmPlayback::class.java, "position_ms", "getPosition_ms()J") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmPlayback).position_ms

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as RealmPlayback).position_ms =
            value as kotlin.Long
    }
}
