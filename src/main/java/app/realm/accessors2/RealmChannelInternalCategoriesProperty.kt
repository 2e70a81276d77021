/*
 * Reads and replaces RealmChannel.internal_categories as an untyped value. f only checks that the
 * value is a RealmList, because the element type is erased at runtime.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannel
import io.realm.kotlin.types.RealmList

public object RealmChannelInternalCategoriesProperty : kotlin.jvm.internal.n_2(RealmChannel::class.java, "internal_categories", "getInternal_categories()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmChannel).internal_categories

    @Suppress("UNCHECKED_CAST")
    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmChannel).internal_categories = value as RealmList<fr.selleren.realmdb.tables.RealmCategory> }
}
