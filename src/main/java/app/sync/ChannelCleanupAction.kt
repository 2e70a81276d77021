package app.sync

import app.movie.toChannel
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.MutableRealm as e0_2
import io.realm.kotlin.MutableRealm as x2_2
import io.realm.kotlin.ext.toRealmList

class ChannelCleanupAction(
    private val userDataByChannel: MutableMap<String, Any?>,
    private val mode: Int,
) : (Any) -> Any? {

    override fun invoke(realm: Any): Any? {
        return when (mode) {
            0 -> (realm as e0_2).safeWrite()
            1 -> (realm as RealmChannel).toChannel(
                userDataByChannel[realm.label] as RealmChannelUserData?,
                null,
            )

            else -> (realm as e0_2).safeWrite()
        }
    }

    private fun e0_2.safeWrite() {
        (this as x2_2).write()
    }

    private fun x2_2.write() {
        when (mode) {
            0 -> userDataByChannel.values.forEach {
                copyToRealm(it as RealmPlaylist, io.realm.kotlin.UpdatePolicy.ALL)
            }

            else -> {
                // Only channels with more than one entry are updated
                userDataByChannel.keys.toList().forEach { name ->
                    val channels = userDataByChannel[name] as Set<*>?
                    if (channels != null && channels.size <= 1) {
                        userDataByChannel.remove(name)
                    }
                }
                userDataByChannel.keys.toList().forEach { key ->
                    val channels = userDataByChannel[key] as Set<*>? ?: return@forEach
                    val channel = query(RealmChannel::class, "internal_id == $0", key).first().find()
                    if (channel != null) {
                        channel.linkedObjects = channels.map { it as String }.toRealmList()
                    }
                }
                userDataByChannel.clear()
                System.gc()
                System.runFinalization()
            }
        }
    }
}
