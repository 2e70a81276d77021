/*
 * Property accessor object for RealmChannelInGroup registered under the name "id", whose setter
 * and getter both go through the channel name accessors.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannelInGroup

object ChannelInGroupIdProperty2 : kotlin.jvm.internal.n_2(RealmChannelInGroup::class.java, "id", "getId()Ljava/lang/String;") {
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmChannelInGroup).setChannelName(value as String?)
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmChannelInGroup).getChannelName()
    }
}
