/*
 * Accessor named "rating" over RealmMovieDetails with a boxed Double descriptor, routed to
 * getRating and setRating.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieDetails
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object MovieDetailsRatingProperty : n_2(RealmMovieDetails::class.java, "rating", "getRating()Ljava/lang/Double;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmMovieDetails).getRating()
        }

        /**
         * Null passes the cast, but an Int such as 7 throws because it is not a Double.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmMovieDetails).setRating((value as Double?))
        }
    }
