/*
 * Accessor named "offset_in_minutes" over RealmEpgSource with a long descriptor; get returns
 * getChannelNumber().
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpgSource
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object EpgSourceOffsetProperty : n_2(RealmEpgSource::class.java, "offset_in_minutes", "getOffset_in_minutes()J") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmEpgSource).getChannelNumber()
        }

        /**
         * Any Number is converted with toLong, so an Int 60 stores 60L; null throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmEpgSource).setChannelNumber((value as Number).toLong())
        }
    }
