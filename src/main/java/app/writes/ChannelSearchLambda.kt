package app.writes

import app.movie.Channel
import app.movie.toInternalId
import app.json.Lists
import fr.selleren.realmdb.tables.RealmChannel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.toRealmList
import kotlin.jvm.internal.Ref

/**
 * The write of ChainedCollector kind 0 (kind 11 of its lambda group): stores a batch of provider
 * channels as channel rows, replacing the stored ones with the same ids; [counter] counts the
 * channels written and [categoriesByChannel] collects each channel's categories across the
 * batches. The replay duration is kept in seconds and the add
 * date in epoch milliseconds.
 */
class ChannelSearchLambda(
    private val items: List<*>,
    categories: Map<*, *>,
    private val counter: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (MutableRealm) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val categoriesByChannel = categories as MutableMap<String, Any?>

    override fun invoke(realm: MutableRealm) {
        for (channel in items.filterIsInstance<Channel>()) {
            counter.element++
            // Every category the channel was listed in, for ChannelCleanupAction to merge after the import.
            @Suppress("UNCHECKED_CAST")
            (categoriesByChannel.getOrPut(channel.identifier.toInternalId()) { mutableSetOf<String>() } as MutableSet<String>)
                .addAll(channel.categories.filterIsInstance<app.movie.Identifier>().map { it.toInternalId() })
            val row = RealmChannel(
                channel.identifier.toInternalId(),
                channel.categories.filterIsInstance<app.movie.Identifier>().map { it.toInternalId() }.toRealmList(),
                channel.num.toLong(),
                channel.name,
                channel.logo,
                channel.epgId,
                channel.replay?.inWholeSeconds ?: 0L,
                channel.addDate?.toEpochMilliseconds(),
                Lists.normalize(channel.epgId),
                null,
            )
            realm.copyToRealm(row, UpdatePolicy.ALL)
        }
    }
}
