package app.sync2

import app.settings.actions.keyOf
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.common.entities.nextv_cloud.identifier
import fr.selleren.common.entities.nextv_cloud.millis
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmPlayback
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

class ChannelPendingWriter(
    private val user: SyncEntities.User
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        // Index stored channel data by key
        val channelsByKey = realm.query(RealmChannelUserData::class, "TRUEPREDICATE")
            .find()
            .associateBy { it.name }

        // Apply the pending playback progress
        val updatedUserDataList = user.pending
            .filter {
                it.type == SyncEntities.ContentType.Channel
            }
            .mapNotNull { pend ->

                // key of the pending content
                val selectedKey = pend.identifier().keyOf()

                val channelData = channelsByKey[selectedKey] ?: RealmChannelUserData(null, null, selectedKey, false)

                // skip when the stored playback is newer
                val playback = channelData.playback
                if (playback != null && playback.lastUpdate > pend.date.millis) {

                    // keep local data

                    return@mapNotNull null
                }

                // A position without a percentage (percent 0) gives no duration.
                val duration = if (pend.percent > 0f) pend.positionInMilliseconds / pend.percent else 0f
                // Update data
                channelData.playback = RealmPlayback(
                    lastUpdate = pend.date.millis,
                    duration = duration.toLong(),
                    position = pend.positionInMilliseconds,
                    isWatched = pend.isDeleted
                )
                // Return updated object
                channelData
            }

        // save updated data
        updatedUserDataList.forEach {
            realm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
        }
    }
}
