/*
 * Untyped get and f for RealmEpg.visual. The receiver is cast to RealmEpg and the value to a
 * non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpg

public object RealmEpgVisualProperty : kotlin.jvm.internal.n_2(RealmEpg::class.java, "visual", "getVisual()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpg).visual

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpg).visual = value as kotlin.String }
}
