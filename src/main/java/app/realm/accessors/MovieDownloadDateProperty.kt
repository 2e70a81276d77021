package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails

/** Getter and setter for the download_date property of {@link RealmMovieDetails}. */
class MovieDownloadDateProperty {
    val name = "download_date"
    val get: (RealmMovieDetails) -> Long = { it.download_date }
    val set: (RealmMovieDetails, Long) -> Unit = { obj, value ->
        obj.download_date = value
    }
}
