package app.sync

import io.realm.kotlin.Realm

/** The two local databases of the open profile. */
interface DatabaseProvider {
    /** Programme guide rows. */
    val epgDatabase: Realm

    /** Playlists, catalogue and the user's own data. */
    val dataDatabase: Realm
}
