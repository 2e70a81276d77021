/*
 * Untyped access to RealmSeriesUserData.is_hidden, a primitive boolean read with the
 * "is_hidden()Z" signature. f unboxes its value, so null throws.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesUserData

public object RealmSeriesUserDataIsHiddenProperty : kotlin.jvm.internal.n_2(RealmSeriesUserData::class.java, "is_hidden", "is_hidden()Z") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmSeriesUserData).is_hidden

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as RealmSeriesUserData).is_hidden =
            value as kotlin.Boolean
    }
}
