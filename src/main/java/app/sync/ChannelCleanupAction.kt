/*
 * Runs one of three mode-selected jobs, and the argument it expects depends on the mode. Mode 0
 * writes every map value into the MutableRealm as a RealmPlaylist. Mode 1 turns a RealmChannel
 * into a channel, passing the user data stored under its label. Any other mode treats each value
 * as a set of ids and uses it to rewrite the matching channel's linkedObjects. The map is shared
 * with the caller and is consumed by that last mode.
 */
package app.sync

import app.movie.toChannel
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.toRealmList

class ChannelCleanupAction(
    private val userDataByChannel: MutableMap<String, Any?>,
    private val mode: Int,
) : (Any) -> Any? {

    /**
     * Mode 0 and modes 2 and up need a MutableRealm here, and mode 1 needs a RealmChannel; passing
     * the wrong one fails the cast.
     */
    override fun invoke(realm: Any): Any? {
        return when (mode) {
            0 -> (realm as MutableRealm).safeWrite()
            1 -> (realm as RealmChannel).toChannel(
                userDataByChannel[realm.label] as RealmChannelUserData?,
                null,
            )

            else -> (realm as MutableRealm).safeWrite()
        }
    }

    private fun MutableRealm.safeWrite() {
        write()
    }

    private fun MutableRealm.write() {
        when (mode) {
            // With UpdatePolicy.ALL, a value whose primary key already exists overwrites that row
            // instead of failing.
            0 -> userDataByChannel.values.forEach {
                copyToRealm(it as RealmPlaylist, io.realm.kotlin.UpdatePolicy.ALL)
            }

            else -> {
                // Only channels with more than one entry are updated
                userDataByChannel.keys.toList().forEach { name ->
                    val channels = userDataByChannel[name] as Set<*>?
                    if (channels != null && channels.size <= 1) {
                        // The loop walks a copied key list, so removing entries does not disturb
                        // it. Null values survive this pass and are skipped in the next loop.
                        userDataByChannel.remove(name)
                    }
                }
                userDataByChannel.keys.toList().forEach { key ->
                    val channels = userDataByChannel[key] as Set<*>? ?: return@forEach
                    // For example, {"a" to setOf("x"), "b" to setOf("y","z")} keeps only "b", and
                    // the channel whose internal_id is "b" gets links y and z. Keys without a
                    // matching channel are ignored.
                    val channel = query(RealmChannel::class, "internal_id == $0", key).first().find()
                    if (channel != null) {
                        channel.linkedObjects = channels.map { it as String }.toRealmList()
                    }
                }
                // Emptying the map means a second call in this mode finds nothing left to link.
                userDataByChannel.clear()
                System.gc()
                System.runFinalization()
            }
        }
    }
}
