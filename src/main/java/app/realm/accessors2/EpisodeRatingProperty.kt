/*
 * Accessor named "rating" over RealmEpisode with a boxed Double descriptor, routed to getRating
 * and setRating.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisode
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object EpisodeRatingProperty : n_2(RealmEpisode::class.java, "rating", "getRating()Ljava/lang/Double;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmEpisode).getRating()
        }

        /**
         * Null is allowed, but a Float such as 4.5f throws because it is not a Double.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmEpisode).setRating((value as Double?))
        }
    }
