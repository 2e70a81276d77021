/*
 * Opens two Realm files when constructed. The first is an EPG database holding only RealmEpg rows.
 * The second is a data database for playlists, EPG sources, categories, channels, series, movies,
 * episodes, their user data, playback, favorites and preferences. Both file names go through
 * ProfileStorage.databaseName, and both opens happen in init, so an exception from either one
 * escapes the constructor. Callers share these two instances through the DatabaseProvider
 * properties.
 */
package app.sync

import com.zalsavia.ipflix.mobile.ProfileStorage
import fr.selleren.realmdb.DataMigration
import fr.selleren.realmdb.tables.RealmCategory
import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelInGroup
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmCloudSyncPreferences
import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmEpgSource
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmFavorite
import fr.selleren.realmdb.tables.RealmGroup
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmPlayback
import fr.selleren.realmdb.tables.RealmPlaylist
import fr.selleren.realmdb.tables.RealmRefreshPreferences
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration

/** Opens the profile's databases, in [directory] when given, else in Realm's default place (the app's files directory). */
class RealmDatabases(directory: String? = null) : DatabaseProvider {
    override val epgDatabase: Realm
    override val dataDatabase: Realm

    init {
        // This file stays at schema version 0 with no migration, so any change to RealmEpg needs a
        // version bump here before Realm will open an existing file.
        epgDatabase = Realm.open(
            RealmConfiguration.Builder(setOf(RealmEpg::class)).apply {
                // The file name is routed through ProfileStorage.databaseName, so both files
                // follow whatever naming it applies.
                name(ProfileStorage.databaseName("Acme-epg.realm"))
                schemaVersion(0)
                if (directory != null) directory(directory)
            }.build(),
        )
        // Twenty model classes are registered here. A class left out of this set cannot be stored
        // in or queried from this Realm.
        dataDatabase = Realm.open(
            RealmConfiguration.Builder(
                setOf(
                    *arrayOf(
                        RealmPlaylist::class,
                        RealmEpgSource::class,
                        RealmCategory::class,
                        RealmCategoryUserData::class,
                        RealmGroup::class,
                        RealmChannelInGroup::class,
                        RealmChannel::class,
                        RealmChannelUserData::class,
                        RealmSeries::class,
                        RealmSeriesDetails::class,
                        RealmSeriesUserData::class,
                        RealmMovie::class,
                        RealmMovieDetails::class,
                        RealmMovieUserData::class,
                        RealmEpisode::class,
                        RealmEpisodeUserData::class,
                        RealmPlayback::class,
                        RealmFavorite::class,
                        RealmRefreshPreferences::class,
                        RealmCloudSyncPreferences::class,
                    ),
                ),
            ).apply {
                name(ProfileStorage.databaseName("Acme-data.realm"))
                // Files written at an older schema version run DataMigration when opened. Changing
                // any listed class's schema requires raising this number.
                schemaVersion(1)
                migration(DataMigration())
                if (directory != null) directory(directory)
            }.build(),
        )
    }
}
