/*
 * Accessor for "channel_id" on RealmChannelUserData. get returns channelId, and f stores any
 * Number as a Long, so 7.8 becomes 7. Neither method has a native path.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannelUserData

object ChannelIdProperty : kotlin.jvm.internal.n_2(
    RealmChannelUserData::class.java,
    "channel_id",
    "getChannel_id()J"
) {
    override fun get(`object`: Any): Any? {
        return (`object` as RealmChannelUserData).channelId
    }

    override fun f(`object`: Any, value: Any) {
        (`object` as RealmChannelUserData).channelId = (value as Number).toLong()
    }
}
