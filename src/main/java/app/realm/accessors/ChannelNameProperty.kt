/*
 * Reads and writes the name property of a RealmChannel. get returns the value from the getter. f
 * casts the incoming value to String and passes it to the local setName. setName keeps the value
 * in the backing field when the object has no reference. For a managed object it checks that the
 * reference is open, finds the column key, refuses a primary-key column and writes the value
 * through realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannel
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

/**
 * The constructor arguments give the owning class, the property name and the JVM descriptor of a
 * getter that returns a String.
 */
object ChannelNameProperty : kotlin.jvm.internal.n_2(
    RealmChannel::class.java,
    "name",
    "getName()Ljava/lang/String;"
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmChannel).name
    }

    override fun f(receiver: Any?, value: Any?) {
        val channel = receiver as RealmChannel
        fun setName(name: String) {
        val objRef = channel.value
        if (objRef == null) {
            // unmanaged object: keep the value in the backing field
            channel._name = name
            return
        }
        objRef.checkNotClosed()
        val result = objRef.getColumnInfo("name").columnKey
        val objClassInfo = objRef.classInfo
        val primaryKeyProperty = objClassInfo.primaryKey
        val primaryKey: s? = primaryKeyProperty?.let { s(it.columnKey) }
        // primary key columns cannot be updated
        if (primaryKey != null && s.a(result, primaryKey)) {
            throw IllegalArgumentException(
                "Cannot update primary key property '" + objRef.className + "." +
                    objClassInfo.findPropertyByKey(primaryKey.a)!!.name + "'"
            )
        }
        val builder = io.realm.kotlin.internal.interop.n_2()

        val realmValue = builder.k(name)
        realmcJNI.realm_set_value(
            (objRef.objectPointer as LongPointerWrapper).ptr, result,
            realm_value_t.b(realmValue), realmValue, false
        )

        builder.g()
    }
        // A null value fails this non-null cast, so nothing is written for it.
        setName(value as String)
    }
}
