/*
 * Reads and writes RealmEpg.description through Any? parameters. f accepts only a non-null String,
 * otherwise the cast throws.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpg

public object RealmEpgDescriptionProperty : kotlin.jvm.internal.n_2(RealmEpg::class.java, "description", "getDescription()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpg).description

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpg).description = value as kotlin.String }
}
