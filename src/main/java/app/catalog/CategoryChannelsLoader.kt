/*
 * Loads the channels whose internal categories include the given category, sorted by ascending
 * num, plus every channel's user data keyed by internal channel id. Both queries read from the
 * same repository database.
 */
package app.catalog

import app.movie.Identifier
import app.settings.actions.FilterNames
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import io.realm.kotlin.query.Sort

class CategoryChannelsLoader(
    private val store: RealmChannelRepository,
    private val categoryKey: Identifier,
) {
    fun load(): Pair<Any, Map<*, RealmChannelUserData>> {
        val channels = store.getDatabase5().dataDatabase
            .query(
                RealmChannel::class,
                "ANY internal_categories == $0",
                FilterNames.toInternalId(categoryKey),
            )
            .sort("num", Sort.ASCENDING)
        // This query is not limited to the category, so the map holds user data for all channels.
        val userData = store.getDatabase5().dataDatabase
            .query(
                RealmChannelUserData::class,
                "TRUEPREDICATE",
            )
            .find()
            .associateBy { it.internal_channel_id }
        return channels to userData
    }
}
