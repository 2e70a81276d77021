/*
 * Accessor named "interval_in_hours" over RealmRefreshPreferences with a long descriptor; get
 * returns getRefreshInterval().
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmRefreshPreferences
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object RefreshPreferencesIntervalProperty : n_2(RealmRefreshPreferences::class.java, "interval_in_hours", "getInterval_in_hours()J") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmRefreshPreferences).getRefreshInterval()
        }

        /**
         * Any Number is narrowed with toLong, so a Double 1.5 stores 1L and an Int 24 stores 24L;
         * null throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmRefreshPreferences).setRefreshInterval((value as Number).toLong())
        }
    }
