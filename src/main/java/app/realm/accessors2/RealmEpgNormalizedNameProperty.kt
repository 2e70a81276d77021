/*
 * Gives Any?-typed get and f over RealmEpg.normalized_name. Both cast the receiver to RealmEpg
 * before touching the field.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpg

public object RealmEpgNormalizedNameProperty : kotlin.jvm.internal.n_2(RealmEpg::class.java, "normalized_name", "getNormalized_name()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpg).normalized_name

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpg).normalized_name = value as kotlin.String }
}
