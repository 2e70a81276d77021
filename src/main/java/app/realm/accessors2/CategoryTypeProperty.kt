/*
 * Accessor named "type" over RealmCategory with an int descriptor; get returns the position and f
 * writes it.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmCategory
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object CategoryTypeProperty : n_2(RealmCategory::class.java, "type", "getType()I") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmCategory).getPosition()
        }

        /**
         * toInt keeps only the low 32 bits of a wider Number, so 4294967297L stores 1.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmCategory).setPosition((value as Number).toInt())
        }
    }
