/*
 * Accessor named "num" over RealmCategory, whose descriptor declares a long result; get returns
 * getUpdatedAt().
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmCategory
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object CategoryNumProperty : n_2(RealmCategory::class.java, "num", "getNum()J") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmCategory).getUpdatedAt()
        }

        /**
         * Any Number is accepted and narrowed with toLong, so an Int 3 stores 3L and a Double 2.9
         * stores 2L; null throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmCategory).setUpdatedAt((value as Number).toLong())
        }
    }
