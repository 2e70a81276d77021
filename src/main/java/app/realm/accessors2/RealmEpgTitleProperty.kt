/*
 * Reads and writes RealmEpg.title through Any? parameters. f requires a non-null String value, and
 * a wrong receiver type throws.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpg

public object RealmEpgTitleProperty : kotlin.jvm.internal.n_2(RealmEpg::class.java, "title", "getTitle()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpg).title

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpg).title = value as kotlin.String }
}
