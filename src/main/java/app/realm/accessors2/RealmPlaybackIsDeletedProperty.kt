/*
 * Reads and writes RealmPlayback.is_deleted as a boxed Boolean. Its signature string has no "get"
 * prefix, and f throws on null.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmPlayback

public object RealmPlaybackIsDeletedProperty : kotlin.jvm.internal.n_2(RealmPlayback::class.java, "is_deleted", "is_deleted()Z") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmPlayback).is_deleted

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as RealmPlayback).is_deleted =
            value as kotlin.Boolean
    }
}
