/*
 * Wraps RealmEpg's start as a mutable property reference, so callers can get and set it on a
 * receiver passed as Any.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpg
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EpgStartProperty : MutablePropertyReference1Impl(RealmEpg::class, "start", "getStart()J") {
    override fun get(receiver: Any): Any? {
        val entity = receiver as RealmEpg
        return entity.start
    }
    override fun set(receiver: Any, value: Any?) {
        val entity = receiver as RealmEpg
        // Null fails this cast, because start takes a non-null long.
        entity.start = value as Long
    }
}
