/*
 * Reads and writes a RealmCategory's title through an n_2 subclass given the name "internal_id"
 * and a String getter descriptor.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmCategory
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object CategoryInternalIdProperty : n_2(RealmCategory::class.java, "internal_id", "getInternal_id()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmCategory).getTitle()
        }

        /**
         * A null or non-String value throws at the cast, before setTitle runs.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmCategory).setTitle(value as String)
        }
    }
