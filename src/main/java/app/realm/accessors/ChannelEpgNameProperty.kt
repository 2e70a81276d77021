/*
 * Exposes RealmChannel's epg_name as a Kotlin mutable property reference whose get and set take an
 * untyped receiver and value. While the channel has no managedObject, set stores into the plain
 * epgNameField. Once the channel is managed, set writes the string or a null into the native
 * column through realmcJNI.realm_set_value, unless that column is the class's primary key, which
 * ends in an IllegalArgumentException. get just reads the epg_name property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannel
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.appendStringChar

/**
 * The descriptor ()Ljava/lang/String; is the JVM signature of a getter returning a String
 * reference, which fits the nullable cast in set.
 */
object ChannelEpgNameProperty :
    MutablePropertyReference1Impl(RealmChannel::class.java, "epg_name", "getEpg_name()Ljava/lang/String;") {
    override fun set(receiver: Any?, value: Any?) {
        val realmObject = receiver as RealmChannel
        // A null value is allowed and, on a managed object, takes the null branch below; a
        // non-String value throws ClassCastException here.
        val str = value as String?
        if (realmObject.managedObject == null) {
            realmObject.epgNameField = str
            return
        }
        realmObject.managedObject!!.checkValid()
        val valueOf =
            realmObject.managedObject!!
                .verifyAndGetColumnKey("epg_name").key
        val className = realmObject.managedObject!!.className
        val classInfo = realmObject.managedObject!!.classInfo
        val primaryKeyProperty = classInfo.primaryKeyProperty
        // primaryKey stays null when the class declares no primary key, which lets any column be
        // written.
        val primaryKey = if (primaryKeyProperty == null) null else s(
            primaryKeyProperty.key
        )
        // A managed object's primary key column cannot be written
        if (primaryKey == null || !s.a(valueOf, primaryKey)) {
            val realmValueBuilder = n_2()
            val obj = realmObject.managedObject!!.pointer
            if (str == null) {
                val nullValue = realmValueBuilder.i()
                realmcJNI.realm_set_value((obj as LongPointerWrapper).ptr, valueOf, realm_value_t.b(nullValue), nullValue, false)
            } else {
                val string = realmValueBuilder.k(str)
                realmcJNI.realm_set_value((obj as LongPointerWrapper).ptr, valueOf, realm_value_t.b(string), string, false)
            }
            realmValueBuilder.g()
            return
        }
        val primaryKeyProperty2 = classInfo.getProperty(primaryKey.a)!!
        throw IllegalArgumentException(appendStringChar(
            StringBuilder("Cannot update primary key property '").append(className).append(
                '.'
            ), primaryKeyProperty2.name, '\''))
    }

    override fun get(receiver: Any?): Any? {
        val realmObject = receiver as RealmChannel
        return realmObject.epg_name
    }
}
