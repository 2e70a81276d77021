/*
 * Reads and writes group_id of a RealmGroupOrderingData straight on the field; null is accepted,
 * while a non-String value fails the cast.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmGroupOrderingData
import kotlin.jvm.internal.n_2

object GroupOrderingDataGroupIdProperty : n_2(RealmGroupOrderingData::class.java,"group_id","getGroup_id()Ljava/lang/String;") {
	override fun f(receiver: Any?, value: Any?) {
		(receiver as RealmGroupOrderingData).group_id = value as String?
	}

	override fun get(receiver: Any?): Any? {
		return (receiver as RealmGroupOrderingData).group_id
	}
}
