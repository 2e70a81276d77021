/*
 * Property reference for RealmChannelInGroup.id whose getter and setter both act on the Kotlin
 * field alone, with no native call; set accepts null or a String.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannelInGroup
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ChannelInGroupIdProperty : MutablePropertyReference1Impl(RealmChannelInGroup::class.java, "id", "getId()Ljava/lang/String;", 0) {

	override fun get(receiver: Any?): Any? = (receiver as RealmChannelInGroup).id

	override fun set(receiver: Any?, value: Any?) {
		(receiver as RealmChannelInGroup).apply {
			id = value as String?
		}
	}
}
