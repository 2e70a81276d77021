/*
 * Acts as a Function1 that turns a row into its combined form, looking up user data and details in
 * two untyped maps.
 */
package app.catalog

import app.movie.toMovie
import app.movie.toSeries
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData

// kind 0 combines movies, any other value combines series
internal class MovieSeriesCombiner(
    private val ud: Map<String, Any?>,
    private val det: Map<String, Any?>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // Movies are joined on title. A missing key gives null, and an element of the wrong
            // type throws ClassCastException.
            val rm = it as RealmMovie
            rm.toMovie(
                ud[rm.title] as RealmMovieUserData?,
                det[rm.title] as RealmMovieDetails?,
            )
        }

        else -> {
            val s = it as RealmSeries
            // Series are joined on uid, and an empty list is always passed as the last argument.
            s.toSeries(
                ud[s.uid] as RealmSeriesUserData?,
                det[s.uid] as RealmSeriesDetails?,
                emptyList(),
            )
        }
    }
}
