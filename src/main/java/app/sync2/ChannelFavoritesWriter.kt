/*
 * Copies the user's synced channel favorites into stored channel user data inside a write
 * transaction. Stored rows are loaded once and indexed by name. Each channel favorite is matched
 * by its playlist key or given a new row, its favorite is replaced, and every touched row is
 * written back.
 */
package app.sync2

import app.common.playlistIdentifier
import app.movie.NumericIdentifierValue
import app.settings.actions.keyOf
import fr.selleren.common.entities.nextv_cloud.millis
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmFavorite
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

class ChannelFavoritesWriter(
    private val user: SyncEntities.User
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        // Index stored channel data by key
        val channelsByKey = realm.query(RealmChannelUserData::class, "TRUEPREDICATE")
            .find()
            .associateBy { it.name }

        // Apply the synced channel favorites
        val updatedUserDataList = user.favorites
            .filter {
                it.type == SyncEntities.ContentType.Channel
            }
            .map { post ->

                val key = post.playlist
                    .playlistIdentifier(NumericIdentifierValue(post.contentId))
                    .keyOf()

                // fetch existing or create new
                val channelData = channelsByKey[key] ?: RealmChannelUserData(null, null, key, false)

                // There is no timestamp check here: the synced favorite always overwrites the
                // stored one, and its date in milliseconds becomes favoriteId.
                channelData.favorite = RealmFavorite(
                    favoriteId = post.date.millis,
                    favorite = post.isFavorite
                )
                // return updated object
                channelData
            }

        // write to database
        updatedUserDataList.forEach {
            realm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
        }
    }
}
