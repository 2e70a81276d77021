/*
 * Reads and writes the nullable visual property of a RealmEpg. f casts the value to String? and
 * hands it to setVisual. setVisual keeps the value in the backing field while the object has no
 * accessor. Otherwise it checks that the reference is open, finds the column key for "visual",
 * rejects a primary-key column and writes through realm_set_value. A null value is accepted and
 * written as a case of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpg
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

object EpgVisualProperty : kotlin.jvm.internal.n_2(
    RealmEpg::class.java,
    "visual",
    "getVisual()Ljava/lang/String;"
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmEpg).visual
    }

    override fun f(receiver: Any?, value: Any?) {
        val epg = receiver as RealmEpg
        fun setVisual(visual: String?) {
            val objRef = epg.accessor
            if (objRef == null) {
                // unmanaged object: keep the value in the backing field
                epg._visual = visual
                return
            }
            // This runs before the column lookup and the native write, because both of them use
            // the reference.
            objRef.checkNotClosed()
            val result = objRef.getColumnInfo("visual").columnKey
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
            // The builder is created only after the primary-key check, so a rejected write never
            // creates one.
            val builder = io.realm.kotlin.internal.interop.n_2()

            // A null visual takes the i() value from the builder, and any other string goes
            // through k(). Both branches reach realm_set_value with the same object pointer and
            // column key.
            if (visual == null) {
                val realmValue: realm_value_t = builder.i()
                realmcJNI.realm_set_value(
                    (objRef.objectPointer as LongPointerWrapper).ptr, result,
                    realm_value_t.b(realmValue), realmValue, false
                )
            } else {
                val realmValue = builder.k(visual)
                realmcJNI.realm_set_value(
                    (objRef.objectPointer as LongPointerWrapper).ptr, result,
                    realm_value_t.b(realmValue), realmValue, false
                )
            }

            // This runs after whichever branch wrote the value. The unmanaged path has already
            // returned and never reaches it.
            builder.g()
        }
        setVisual(value as String?)
    }
}
