package app.reorder

import app.catalog.CategoryRepository
import app.catalog.RealmChannelRepository
import app.catalog.RealmGroupWriter
import app.data.ExplicitChannels
import app.data.GroupDetails
import app.data.UserGroupSource
import app.di.eagerInject
import app.movie.Category
import app.movie.Channel
import app.movie.Group
import app.movie.Identifier
import app.movie.Reordering
import app.movie.UserGroup
import app.movie.toKey
import fr.selleren.realmdb.databaseDispatcher
import fr.selleren.realmdb.tables.RealmCategoryUserData
import kotlinx.coroutines.withContext

/*
 * The channel order the reorder dialog reads and saves: a provider category keeps the order in its
 * user data (channel unique id to position), a user group in the order of its channels.
 */

/** The unique id of a channel: its internal id "<playlistId>#<value>". */
val Channel.uniqueId: String get() = identifier.toKey()

/**
 * The channels of [group] in their current order: a category's in its saved order (channels it
 * has no place for last, in channel-number order), a user group's as stored. A system group has
 * no order of its own: no channels.
 */
suspend fun CategoryRepository.getChannelsInCategory(group: Group): Result<List<Channel>> = runCatching {
    val channels = eagerInject<RealmChannelRepository>()
    when (group) {
        is Category -> {
            val order = withContext(databaseDispatcher) {
                database.dataDatabase
                    .query(RealmCategoryUserData::class, "internal_category_id == $0", group.identifier.toKey())
                    .first().find()?.items.orEmpty()
            }
            channels.loadItemsPage(group.identifier, Int.MAX_VALUE).map { it as Channel }
                .sortedBy { order[it.uniqueId] ?: Int.MAX_VALUE }
        }
        is UserGroup -> withContext(databaseDispatcher) { channels.loadGroupChannels(group.id) }
        else -> emptyList()
    }
}

/** Saves [change] (the channels' unique ids in their new order) for the category [id]. */
suspend fun CategoryRepository.reorderCategory(id: Identifier, change: Reordering): Category =
    syncCategories(id, change)

/** Saves the user group [group] with exactly [channels], in this order. */
suspend fun CategoryRepository.reorderUserGroup(group: UserGroup, channels: List<Channel>) {
    withContext(databaseDispatcher) {
        eagerInject<RealmChannelRepository>().databases().dataDatabase
            .write(RealmGroupWriter(UserGroupSource(group.id), ExplicitChannels(GroupDetails(group.name), channels)))
    }
}
