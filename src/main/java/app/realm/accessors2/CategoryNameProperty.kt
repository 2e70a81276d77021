/*
 * Maps the "name" property of an n_2 subclass over RealmCategory to the category's slug, which get
 * reads and f writes.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmCategory
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object CategoryNameProperty : n_2(RealmCategory::class.java, "name", "getName()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmCategory).getSlug()
        }

        /**
         * Null is rejected by the non-null String cast, so it throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmCategory).setSlug(value as String)
        }
    }
