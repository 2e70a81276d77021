/*
 * Untyped access to RealmChannel.num. get boxes the Long it reads, and f unboxes its value, so
 * null or non-Long input throws.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannel

public object RealmChannelNumProperty : kotlin.jvm.internal.n_2(RealmChannel::class.java, "num", "getNum()J") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmChannel).num

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as RealmChannel).num =
            value as kotlin.Long
    }
}
