/*
 * Merges the user's synced channel groups into stored groups inside a write transaction. Stored
 * groups are indexed by localName and matched on the synced group id, and missing ones are created
 * with empty channel collections. For live groups the synced and stored channel entries are
 * merged, keeping the newest timestamp. Deleted groups lose all their channels. Every group then
 * gets the synced name, deleted flag and timestamp before being written back.
 */
package app.sync2

import app.common.playlistIdentifier
import app.movie.NumericIdentifierValue
import app.settings.actions.keyOf
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmChannelInGroup
import fr.selleren.realmdb.tables.RealmGroup
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.realmSetOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.toRealmSet
import fr.selleren.common.entities.nextv_cloud.millis
import java.util.UUID

class GroupsWriter(
    private val user: SyncEntities.User
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {

        // Index stored groups by id
        val realmGroupsByKey = realm.query(RealmGroup::class, "TRUEPREDICATE")
            .find()
            .associateBy { it.localName }

        // Merge every synced group into its stored one
        val updatedUserDataList = user.groups.map { userGroup ->

            val realmUserData = realmGroupsByKey[userGroup.id] ?: RealmGroup(
                userGroup.id,
                userGroup.name,
                0L,
                userGroup.lastModificationDate.millis,
                false,
                realmSetOf(),
                realmDictionaryOf()
            )

            if (!userGroup.isDeleted) {
                // channels from the synced items
                val casualInputs = userGroup.items.map { chan ->
                    val key = chan.playlist
                        .playlistIdentifier(NumericIdentifierValue(chan.id))
                        .keyOf()
                    // Each run gives synced entries a fresh random uuid, while the stored entries
                    // copied below keep theirs.
                    RealmChannelInGroup(
                        uuid = UUID.randomUUID().toString(),
                        name = key,
                        localName = userGroup.id,
                        localTimestamp = chan.date.millis,
                        deleted = chan.isRemoved
                    )
                }
                // copies of the stored channels
                val stagedUserData = realmUserData.channels
                    .map {
                        // Stored entries are rebuilt as new objects that keep their uuid,
                        // timestamp and deleted flag, so removed channels still compete in the
                        // merge below.
                        RealmChannelInGroup(
                            uuid = it.uuid,
                            name = it.label,
                            localName = it.localName,
                            localTimestamp = it.localTimestamp,
                            deleted = it.deleted,
                        )
                    }
                // sort, then keep the first entry per channel key
                val channelUpdatesMerge = (casualInputs + stagedUserData)
                    .sortedByDescending { it.localTimestamp }
                val uniqueChannels = mutableSetOf<String>()
                // Set.add returns false for a label already seen, so after the descending sort
                // only the newest entry per label survives. For example, entries at 200 and 100
                // keep 200. The sort is stable, so on equal timestamps the synced entry, which is
                // listed first, wins.
                val filteredUpdates = channelUpdatesMerge.filter {
                    uniqueChannels.add(it.label)
                }
                // save channels
                realmUserData.channels = filteredUpdates.toRealmSet()

            } else {

                // wipe channels
                realmUserData.channels = realmSetOf()
            }
            // update name, deleted flag and timestamp
            realmUserData.localLabel = userGroup.name
            // A deleted group is still stored, flagged and with an empty channel set, rather than
            // removed.
            realmUserData.localFlag = userGroup.isDeleted
            realmUserData.localTimestamp = userGroup.lastModificationDate.millis
            realmUserData
        }

        // save the updated groups
        updatedUserDataList.forEach {
            realm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
        }
    }
}
