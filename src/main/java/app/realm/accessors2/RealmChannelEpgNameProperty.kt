/*
 * Reads and writes a RealmChannel's epg_name for callers holding only Any? references. If f gets
 * null or a non-String value, its cast fails.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannel

public object RealmChannelEpgNameProperty : kotlin.jvm.internal.n_2(RealmChannel::class.java, "epg_name", "getEpg_name()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmChannel).epg_name

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmChannel).epg_name = value as kotlin.String }
}
