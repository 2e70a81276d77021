/*
 * Reads and writes the long id of a RealmCategory directly on the object, converting any Number
 * with toLong.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategory
import kotlin.jvm.internal.n_2

object CategoryIdProperty: n_2(RealmCategory::class.java,"id","getId()J"){
	override fun get(receiver: Any?): Any {
		return (receiver as RealmCategory).id
	}

	override fun f(receiver: Any?, value: Any?) {
		(receiver as RealmCategory).id = (value as Number).toLong()
	}
}
