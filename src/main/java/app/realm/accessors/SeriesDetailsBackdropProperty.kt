/*
 * Wraps RealmSeriesDetails' backdrop string as a mutable property reference, so callers can read
 * or replace it given only an Any receiver.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import kotlin.jvm.internal.MutablePropertyReference1Impl

object SeriesDetailsBackdropProperty : MutablePropertyReference1Impl(RealmSeriesDetails::class, "backdrop", "getBackdrop()Ljava/lang/String;") {
    override fun get(receiver: Any): Any? {
        val entity = receiver as RealmSeriesDetails
        return entity.backdrop
    }
    override fun set(receiver: Any, value: Any?) {
        val entity = receiver as RealmSeriesDetails
        // Null is accepted by this cast.
        entity.backdrop = value as String?
    }
}
