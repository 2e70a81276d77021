/*
 * Untyped read and write of RealmChannel.internal_id. The superclass receives the class, the
 * stored name "internal_id" and the getter's JVM signature.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannel

public object RealmChannelInternalIdProperty : kotlin.jvm.internal.n_2(RealmChannel::class.java, "internal_id", "getInternal_id()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmChannel).internal_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmChannel).internal_id = value as kotlin.String }
}
