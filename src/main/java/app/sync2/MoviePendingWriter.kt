package app.sync2

import app.settings.actions.keyOf
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.common.entities.nextv_cloud.identifier
import fr.selleren.common.entities.nextv_cloud.millis
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmPlayback
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

class MoviePendingWriter(
    private val user: SyncEntities.User
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        // Index stored movie data by key
        val movieWatched = realm.query(RealmMovieUserData::class, "TRUEPREDICATE")
            .find()
            .associateBy { it.title }

        // Apply the pending playback progress
        val updatedUserDataList = user.pending
            .filter {
                it.type == SyncEntities.ContentType.Movie
            }
            .mapNotNull { pend ->
                // key of the pending content
                val selectedKey = pend.identifier().keyOf()
                val movieData = movieWatched[selectedKey] ?: RealmMovieUserData(null, null, selectedKey, false)
                // skip when the stored playback is newer
                val playback = movieData.playback
                if (playback != null && playback.lastUpdate > pend.date.millis) {
                    // keep local data
                    return@mapNotNull null
                }
                // A position without a percentage (percent 0) gives no duration.
                val duration = if (pend.percent > 0f) pend.positionInMilliseconds / pend.percent else 0f
                // update playback
                movieData.playback = RealmPlayback(
                    lastUpdate = pend.date.millis,
                    duration = duration.toLong(),
                    position = pend.positionInMilliseconds,
                    isWatched = pend.isDeleted
                )
                // return updated object
                movieData
            }

        // write the data
        updatedUserDataList.forEach {
            realm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
        }
    }
}
