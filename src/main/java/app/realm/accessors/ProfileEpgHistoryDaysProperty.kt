/*
 * Reads and writes the nullable Int epg_history_days property of RealmProfile. f casts the value
 * to Int? and passes it to setEpg_history_days. For an unmanaged object, setEpg_history_days keeps
 * the Int in the backing field; otherwise it widens the value to Long before writing. The managed
 * path checks that the reference is open, finds the column key and rejects a primary-key column.
 * It then selects a builder call by the widened value's runtime type, calls realm_set_value and
 * finishes with g().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

/**
 * The descriptor shows a getter that returns a boxed Integer, so the property can be null.
 */
object ProfileEpgHistoryDaysProperty : kotlin.jvm.internal.n_2(
    RealmProfile::class.java,
    "epg_history_days",
    "getEpg_history_days()Ljava/lang/Integer;"
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmProfile).epg_history_days
    }

    override fun f(receiver: Any?, value: Any?) {
        val profile = receiver as RealmProfile
        fun setEpg_history_days(epg_history_days: Int?) {
            val objRef = profile.reference
            // The Long copy is made before the managed check, but only the managed path uses it.
            // The backing field keeps the original Int.
            var epg_history_daysLong: Long? = null
            if (epg_history_days != null) {
                epg_history_daysLong = epg_history_days!!.toLong()
            }
            if (objRef == null) {
                // unmanaged object: keep the value in the backing field
                profile._epg_history_days = epg_history_days
                return
            }
            objRef.checkNotClosed()
            val result = objRef.getColumnInfo("epg_history_days").columnKey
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
            // For example, null takes the null branch and uses i(). The value 7 becomes 7L, skips
            // the String and ByteArray checks and reaches the else branch, which uses h().
            when (epg_history_daysLong as Any?) {
                null -> {
                    val realmValue: realm_value_t = builder.i()
                    realmcJNI.realm_set_value(
                        (objRef.objectPointer as LongPointerWrapper).ptr, result,
                        realm_value_t.b(realmValue), realmValue, false
                    )
                }
                is String -> {
                    val realmValue = builder.k(epg_history_daysLong as String)
                    realmcJNI.realm_set_value(
                        (objRef.objectPointer as LongPointerWrapper).ptr, result,
                        realm_value_t.b(realmValue), realmValue, false
                    )
                }
                is ByteArray -> {
                    val realmValue = builder.c(epg_history_daysLong as ByteArray)
                    realmcJNI.realm_set_value(
                        (objRef.objectPointer as LongPointerWrapper).ptr, result,
                        realm_value_t.b(realmValue), realmValue, false
                    )
                }
                else -> {
                    val realmValue = builder.h(epg_history_daysLong)
                    realmcJNI.realm_set_value(
                        (objRef.objectPointer as LongPointerWrapper).ptr, result,
                        realm_value_t.b(realmValue), realmValue, false
                    )
                }
            }
            builder.g()
        }
        // Only an Int or null passes this cast. A Long such as 7L fails it, even though the column
        // write uses a Long.
        setEpg_history_days(value as Int?)
    }
}
