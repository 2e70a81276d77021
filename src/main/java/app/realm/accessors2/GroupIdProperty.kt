/*
 * Accessor named "id" over RealmGroup; get returns getLocalName() and f writes through
 * setLocalName.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmGroup
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object GroupIdProperty : n_2(RealmGroup::class.java, "id", "getId()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmGroup).getLocalName()
        }

        /**
         * A null or non-String value throws at the cast.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmGroup).setLocalName(value as String)
        }
    }
