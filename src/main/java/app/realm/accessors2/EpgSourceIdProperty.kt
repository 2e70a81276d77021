/*
 * Accessor named "id" over RealmEpgSource; get returns getTitle() and f calls setTitle.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpgSource
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object EpgSourceIdProperty : n_2(RealmEpgSource::class.java, "id", "getId()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmEpgSource).getTitle()
        }

        /**
         * A null or non-String value throws at the cast.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmEpgSource).setTitle(value as String)
        }
    }
