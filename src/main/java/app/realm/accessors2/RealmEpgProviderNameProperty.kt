/*
 * Reads and writes RealmEpg.provider_name as an untyped value. The value passed to f must be a
 * non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpg

public object RealmEpgProviderNameProperty : kotlin.jvm.internal.n_2(RealmEpg::class.java, "provider_name", "getProvider_name()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpg).provider_name

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpg).provider_name = value as kotlin.String }
}
