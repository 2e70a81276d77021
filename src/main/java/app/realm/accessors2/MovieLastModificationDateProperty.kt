/*
 * Accessor named "last_modification_date" over RealmMovie with a long descriptor, routed to
 * getLast_modification_date and its setter.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovie
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object MovieLastModificationDateProperty : n_2(RealmMovie::class.java, "last_modification_date", "getLast_modification_date()J") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmMovie).getLast_modification_date()
        }

        /**
         * Any Number is narrowed with toLong, so an Int 5 stores 5L; null throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmMovie).setLast_modification_date((value as Number).toLong())
        }
    }
