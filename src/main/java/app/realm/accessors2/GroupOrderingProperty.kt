/*
 * Accessor named "ordering" over RealmGroup whose descriptor returns a RealmDictionary; get
 * returns getDictionary() and f calls setDictionary.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmGroup
import io.realm.kotlin.types.RealmDictionary
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object GroupOrderingProperty : n_2(RealmGroup::class.java, "ordering", "getOrdering()Lio/realm/kotlin/types/RealmDictionary;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmGroup).getDictionary()
        }

        /**
         * Erasure means only the RealmDictionary type is checked; values that are not Long are not
         * caught here, and null throws.
         */
        @Suppress("UNCHECKED_CAST")
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmGroup).setDictionary(value as RealmDictionary<Long>)
        }
    }
