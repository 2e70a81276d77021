/*
 * Reads and writes the long channel_id of a RealmChannelUserData directly through that object's
 * property.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannelUserData

/** Property `RealmChannelUserData.channel_id` from [fr.selleren.realmdb.migration.RealmChannelUserData] */
public object ChannelUserDataChannelIdAccessor : kotlin.jvm.internal.n_2(
    RealmChannelUserData::class.java,
    "channel_id",
    "getChannel_id()J",
) {
    /**
     * Any Number is narrowed with toLong, so Int 4 becomes 4L; a null value fails the cast.
     */
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmChannelUserData).channel_id = (value as Number).toLong()
    }

    override fun get(receiver: Any?): Any? = (receiver as RealmChannelUserData).channel_id
}
