/*
 * Builds a group result from a GroupSource inside a Realm write transaction. A system source
 * returns a SystemGroup and writes nothing. A user source loads the RealmGroup with that id or
 * starts a new one, changes it according to the ChannelSelection, and copies it back with
 * UpdatePolicy.ALL. It then reads the row again to build the returned UserGroup.
 */
package app.catalog

import app.data.ChannelSelection
import app.data.ExplicitChannels
import app.data.FilteredChannels
import app.data.GroupSource
import app.data.LabelOnly
import app.data.SystemGroupSource
import app.data.UserGroupSource
import app.movie.SystemGroup
import app.movie.UserGroup
import app.realm.ManagedObjectFactory
import app.realm.RealmWriteBlock
import io.realm.kotlin.MutableRealm as RealmWriter
import io.realm.kotlin.UpdatePolicy
import app.settings.actions.FilterNames
import io.realm.kotlin.ext.realmDictionaryOf
import fr.selleren.realmdb.tables.RealmChannelInGroup
import fr.selleren.realmdb.tables.RealmGroup
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class RealmGroupWriter(
    private val source: GroupSource,
    private val state: ChannelSelection,
) : RealmWriteBlock<Any> {

    override fun invoke(writer: RealmWriter): Any {
        return when (val s = source) {
            is SystemGroupSource -> SystemGroup(s.kind)
            is UserGroupSource -> {
                val id = s.id
                // Counting first means first().find()!! is only reached when a row with this id
                // exists. A missing group starts as a new, unmanaged RealmGroup.
                val group = if (writer.query(RealmGroup::class, "id == $0", id).count().find() > 0) {
                    writer.query(RealmGroup::class, "id == $0", id)
                        .limit(1).first().find()!!
                } else {
                    RealmGroup()
                }

                when {
                    // Selecting all channels clears both the membership list and the
                    // label-to-position dictionary, and sets the local flag.
                    state == ChannelSelection.All -> {
                        group.channels = ManagedObjectFactory.toRealmList(emptyList<RealmChannelInGroup>())
                        group.dictionary = realmDictionaryOf()
                        group.localFlag = true
                        group.localTimestamp = Clock.System.now().toEpochMilliseconds()
                    }
                    state is ExplicitChannels -> {
                        group.localName = id
                        group.localLabel = state.details.label
                        // Clock.System.now() is read separately for each field and for each
                        // membership, so the stored times can differ by a few milliseconds.
                        group.localLong = Clock.System.now().toEpochMilliseconds()
                        group.localTimestamp = Clock.System.now().toEpochMilliseconds()
                        // Replaces the membership list with one RealmChannelInGroup per selected
                        // channel. Each key is built by RealmChannelInGroup.combine from the group
                        // id and the channel key.
                        val memberships = state.channels.map { member ->
                            val identifier = FilterNames.asKey(member.identifier)
                            RealmChannelInGroup(
                                RealmChannelInGroup.combine(id, identifier),
                                identifier,
                                id,
                                Clock.System.now().toEpochMilliseconds(),
                                false,
                            )
                        }
                        group.channels = ManagedObjectFactory.toRealmList(memberships)
                        // The dictionary maps each label to its position in the list; for channels
                        // a and b it holds a to 0 and b to 1.
                        group.dictionary = ManagedObjectFactory.toRealmDictionary(
                            group.channels.mapIndexed { index, channel -> channel.label to index }
                        )
                    }
                    state is FilteredChannels -> {
                        val enabledLabels = state.channels.map { FilterNames.asKey(it.identifier) }.toSet()
                        // Existing memberships are updated in place by matching their labels
                        // against the selected channel keys; none are removed.
                        val memberships = group.channels.toList().map { channel ->
                            val disabled = enabledLabels.any { it == channel.label }
                            channel.enabled = !disabled
                            channel
                        }
                        val completed = memberships.toMutableList()
                        // Selected channels with no membership of the same label yet are appended
                        // as new memberships.
                        state.channels.forEach { member ->
                            val identifier = FilterNames.asKey(member.identifier)
                            if (completed.none { it.label == identifier }) {
                                completed += RealmChannelInGroup(
                                    RealmChannelInGroup.combine(id, identifier),
                                    identifier,
                                    id,
                                    Clock.System.now().toEpochMilliseconds(),
                                    false,
                                )
                            }
                        }
                        group.channels = ManagedObjectFactory.toRealmList(completed)
                        // Each label maps to its index among the selected channels, or to -1 when
                        // it is not selected. For example, with x and y selected and z already
                        // present, x maps to 0, y to 1 and z to -1.
                        group.dictionary = ManagedObjectFactory.toRealmDictionary(
                            completed.map { it.label to state.channels.indexOfFirst { c -> FilterNames.asKey(c.identifier) == it.label } }
                        )
                    }
                    state is LabelOnly -> {
                        // Only the label changes; the channels and timestamps stay as they were
                        // loaded.
                        group.localLabel = state.label
                    }
                }

                writer.copyToRealm(group, UpdatePolicy.ALL)

                // The stored row is read back so the returned UserGroup shows what was actually
                // written.
                val saved = writer.query(RealmGroup::class, "id == $0", id)
                    .limit(1).first().find()!!
                UserGroup(saved.localName, saved.localLabel, Instant.fromEpochMilliseconds(saved.localLong))
            }
        }
    }
}
