/*
 * Wraps RealmProfile's lastSyncInstantInMilliseconds as a mutable property reference; the trailing
 * J in the getter descriptor marks a primitive long.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ProfileLastSyncInstantProperty : MutablePropertyReference1Impl(RealmProfile::class, "lastSyncInstantInMilliseconds", "getLastSyncInstantInMilliseconds()J") {
    override fun get(receiver: Any): Any? {
        val entity = receiver as RealmProfile
        return entity.lastSyncInstantInMilliseconds
    }
    override fun set(receiver: Any, value: Any?) {
        val entity = receiver as RealmProfile
        // The value arrives boxed as Any and is unboxed here, so null fails the cast.
        entity.lastSyncInstantInMilliseconds = value as Long
    }
}
