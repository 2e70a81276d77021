/*
 * Reads and writes the nullable short_description property of RealmSeriesDetails. f casts the
 * value to String? and passes it to setShort_description, which stores it in the backing field
 * when the object's value reference is null. Otherwise it checks that the reference is open, finds
 * the column key and refuses a primary-key column. It then writes null through i() or the string
 * through k() via realm_set_value, and calls g() on the builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

object SeriesDetailsShortDescription : kotlin.jvm.internal.n_2(
    RealmSeriesDetails::class.java,
    "short_description",
    "getShort_description()Ljava/lang/String;"
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmSeriesDetails).short_description
    }

    override fun f(receiver: Any?, value: Any?) {
        val details = receiver as RealmSeriesDetails
        fun setShort_description(short_description: String?) {
            val objRef = details.value
            if (objRef == null) {
                // unmanaged object: keep the value in the backing field
                details._short_description = short_description
                return
            }
            objRef.checkNotClosed()
            // The column is looked up by the stored property name, which keeps its underscore and
            // matches the name given to the constructor.
            val result = objRef.getColumnInfo("short_description").columnKey
            val objClassInfo = objRef.classInfo
            val primaryKeyProperty = objClassInfo.primaryKey
            val primaryKey: s? =
                primaryKeyProperty?.let { s(it.columnKey) }
            // primary key columns cannot be updated
            if (primaryKey != null && s.a(result, primaryKey)) {
                throw IllegalArgumentException(
                    "Cannot update primary key property '" + objRef.className + "." +
                        objClassInfo.findPropertyByKey(primaryKey.a)!!.name + "'"
                )
            }
            val builder = io.realm.kotlin.internal.interop.n_2()

            if (short_description == null) {
                val realmValue: realm_value_t = builder.i()
                realmcJNI.realm_set_value(
                    (objRef.objectPointer as LongPointerWrapper).ptr,
                    result, realm_value_t.b(realmValue), realmValue, false
                )
            } else {
                val realmValue = builder.k(short_description)
                realmcJNI.realm_set_value(
                    (objRef.objectPointer as LongPointerWrapper).ptr,
                    result, realm_value_t.b(realmValue), realmValue, false
                )
            }

            builder.g()
        }
        setShort_description(value as String?)
    }
}
