/*
 * Wraps RealmMovieDetails' casting string as a mutable property reference, letting callers that
 * hold only an Any receiver read it or assign a new value.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails
import kotlin.jvm.internal.MutablePropertyReference1Impl

object MovieDetailsCastingProperty : MutablePropertyReference1Impl(RealmMovieDetails::class, "casting", "getCasting()Ljava/lang/String;") {
    override fun get(receiver: Any): Any? {
        val entity = receiver as RealmMovieDetails
        return entity.casting
    }
    override fun set(receiver: Any, value: Any?) {
        val entity = receiver as RealmMovieDetails
        // Null passes this cast and is stored as is.
        entity.casting = value as String?
    }
}
