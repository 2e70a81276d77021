/*
 * Wraps RealmSeries' genre string as a mutable property reference; get returns it unchanged and
 * set stores the cast value, null included.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries
import kotlin.jvm.internal.MutablePropertyReference1Impl

object SeriesGenreProperty : MutablePropertyReference1Impl(RealmSeries::class, "genre", "getGenre()Ljava/lang/String;") {
    override fun get(receiver: Any): Any? {
        // A receiver that is not a RealmSeries throws ClassCastException.
        val entity = receiver as RealmSeries
        return entity.genre
    }
    override fun set(receiver: Any, value: Any?) {
        val entity = receiver as RealmSeries
        entity.genre = value as String?
    }
}
