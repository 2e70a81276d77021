/*
 * Reads and writes RealmChannel.name through Any? parameters. Both methods cast the receiver, and
 * f requires a non-null String value.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannel

public object RealmChannelNameProperty : kotlin.jvm.internal.n_2(RealmChannel::class.java, "name", "getName()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmChannel).name

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmChannel).name = value as kotlin.String }
}
