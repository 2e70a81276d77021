package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannelInGroup

/** Getter and setter for the addDate property of {@link RealmChannelInGroup}. */
class ChannelAddDateProperty {
    val name = "addDate"
    val get: (RealmChannelInGroup) -> Long = { it.addDate }
    val set: (RealmChannelInGroup, Long) -> Unit = { obj, value ->
        obj.addDate = value
    }
}
