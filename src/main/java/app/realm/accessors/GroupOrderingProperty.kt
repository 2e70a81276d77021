package app.realm.accessors

import fr.selleren.realmdb.migration.RealmGroupOrderingData
import io.realm.kotlin.types.RealmList

/** Getter and setter for the ordering property of {@link RealmGroupOrderingData}. */
class GroupOrderingProperty {
    val name = "ordering"
    val get: (RealmGroupOrderingData) -> RealmList<Long> = { it.ordering }
    val set: (RealmGroupOrderingData, RealmList<Long>) -> Unit = { obj, value ->
        obj.ordering = value
    }
}
