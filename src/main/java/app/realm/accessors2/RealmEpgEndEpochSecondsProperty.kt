/*
 * Untyped access to RealmEpg.end_epoch_seconds, a primitive long per the "J" signature. f throws
 * on null or any non-Long value, including an Int.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpg

public object RealmEpgEndEpochSecondsProperty : kotlin.jvm.internal.n_2(RealmEpg::class.java, "end_epoch_seconds", "getEnd_epoch_seconds()J") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpg).end_epoch_seconds

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as RealmEpg).end_epoch_seconds =
            value as kotlin.Long
    }
}
