/*
 * Reads and writes the positionInMilliseconds property of RealmPlayback, which holds a primitive
 * long. f widens any Number to Long and passes it to setPositionInMilliseconds, which stores it in
 * the backing field when objectReference is null. Otherwise it checks that the reference is open,
 * finds the column key and rejects a primary-key column. It then writes the value through
 * realm_set_value, choosing the builder call by runtime type, and calls g() on the builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmPlayback
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

/**
 * The descriptor ends in J, the JVM code for a getter that returns a primitive long.
 */
object PlaybackPositionProperty : kotlin.jvm.internal.n_2(
    RealmPlayback::class.java,
    "positionInMilliseconds",
    "getPositionInMilliseconds()J"
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmPlayback).positionInMilliseconds
    }

    override fun f(receiver: Any?, value: Any?) {
        val playback = receiver as RealmPlayback
        fun setPositionInMilliseconds(positionInMilliseconds: Long) {
            val objRef = playback.objectReference
            if (objRef == null) {
                // unmanaged object: keep the value in the backing field
                playback._positionInMilliseconds = positionInMilliseconds
                return
            }
            objRef.checkNotClosed()
            val result = objRef.getColumnInfo("positionInMilliseconds").columnKey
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
            // The Long is boxed for the type check. A position such as 90000L matches neither
            // String nor ByteArray, so it goes to the else branch, which passes it to h().
            when (positionInMilliseconds as Any) {
                is String -> {
                    val realmValue = builder.k(positionInMilliseconds as String)
                    realmcJNI.realm_set_value(
                        (objRef.objectPointer as LongPointerWrapper).ptr, result,
                        realm_value_t.b(realmValue), realmValue, false
                    )
                }
                is ByteArray -> {
                    val realmValue = builder.c(positionInMilliseconds as ByteArray)
                    realmcJNI.realm_set_value(
                        (objRef.objectPointer as LongPointerWrapper).ptr, result,
                        realm_value_t.b(realmValue), realmValue, false
                    )
                }
                else -> {
                    val realmValue = builder.h(positionInMilliseconds)
                    realmcJNI.realm_set_value(
                        (objRef.objectPointer as LongPointerWrapper).ptr, result,
                        realm_value_t.b(realmValue), realmValue, false
                    )
                }
            }
            builder.g()
        }
        // Any Number is accepted: an Int 1500 becomes 1500L, and a Double 1.9 is truncated to 1L.
        // A null or non-numeric value fails the cast.
        setPositionInMilliseconds((value as Number).toLong())
    }
}
