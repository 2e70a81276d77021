package app.sync

import app.movie.toChannel
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmPlaylist
import ie.e0_2
import ie.x2_2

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
                n(it as RealmPlaylist, ge.e_2.ALL)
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
                    val channel = q(RealmChannel::class, "internal_id == $0", key).c().a()
                    if (channel != null) {
                        channel.groupIds = r7.a_2.o1(channels)
                    }
                }
                userDataByChannel.clear()
                System.gc()
                System.runFinalization()
            }
        }
    }
}
