/*
 * Gives untyped get and f access to RealmChannel.icon. Both cast the receiver, so any other
 * receiver type throws a ClassCastException.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannel

public object RealmChannelIconProperty : kotlin.jvm.internal.n_2(RealmChannel::class.java, "icon", "getIcon()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmChannel).icon

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmChannel).icon = value as kotlin.String }
}
