/*
 * Untyped access to RealmEpg.start_epoch_seconds, a primitive long. f throws on an Int such as 5,
 * so callers must pass 5L.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpg

public object RealmEpgStartEpochSecondsProperty : kotlin.jvm.internal.n_2(RealmEpg::class.java, "start_epoch_seconds", "getStart_epoch_seconds()J") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpg).start_epoch_seconds

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as RealmEpg).start_epoch_seconds =
            value as kotlin.Long
    }
}
