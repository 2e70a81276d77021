/*
 * Property reference for RealmMovie.id, a primitive long. Its setter converts any Number with
 * toLong, so an Int 7 becomes 7L, and assigns the field directly.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovie
import kotlin.jvm.internal.MutablePropertyReference1Impl

object MovieIdProperty : MutablePropertyReference1Impl(RealmMovie::class.java, "id", "getId()J", 0) {

	override fun get(receiver: Any?): Any? = (receiver as RealmMovie).id

	override fun set(receiver: Any?, value: Any?) {
		(receiver as RealmMovie).apply {
			id = (value as Number).toLong()
		}
	}
}
