/*
 * Names the loaders of this package use for the key columns of the catalogue rows.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmSeries

/** The internal id ("<playlistId>#<value>") of a stored movie, the key of its user data and details. */
internal val RealmMovie.title: String
    get() = internal_id

/** The internal id of a stored series. */
internal val RealmSeries.internalId: String
    get() = uid
