package app.sync

import com.zalsavia.ipflix.mobile.ProfileStorage
import com.bumptech.glide.g_2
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
import ie.q1_2

class RealmDatabases : DatabaseProvider {
    override val epgDatabase: q1_2
    override val dataDatabase: q1_2

    init {
        epgDatabase = q1_2(
            ge.d_2(g_2.E0(RealmEpg::class)).apply {
                b(ProfileStorage.databaseName("Acme-epg.realm"))
                c(0)
            }.a(),
        )
        dataDatabase = q1_2(
            ge.d_2(
                g_2.F0(
                    arrayOf(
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
                b(ProfileStorage.databaseName("Acme-data.realm"))
                c(1)
                h = com.bumptech.glide.f_2()
            }.a(),
        )
    }
}
