/*
 * Reads and writes the nullable Boolean badMetaData property of RealmMovieDetails. f casts the
 * value to Boolean? and passes it to setBadMetaData, which stores it in the backing field when
 * realmReference is null. For a managed object it checks that the reference is open, finds the
 * column key and rejects a primary-key column. It then picks a builder call by the value's runtime
 * type, writes the result through realm_set_value and finishes with g() on the builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

/**
 * The constructor arguments give the owning class, the property name and the JVM descriptor of a
 * getter that returns a boxed Boolean.
 */
object MovieBadMetaDataProperty : kotlin.jvm.internal.n_2(
    RealmMovieDetails::class.java,
    "badMetaData",
    "getBadMetaData()Ljava/lang/Boolean;"
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMovieDetails).badMetaData
    }

    override fun f(receiver: Any?, value: Any?) {
        val details = receiver as RealmMovieDetails
        fun setBadMetaData(badMetaData: Boolean?) {
            val objRef = details.realmReference
            if (objRef == null) {
                // unmanaged object: keep the value in the backing field
                details._badMetaData = badMetaData
                return
            }
            objRef.checkNotClosed()
            // The column key is looked up by name on every write. It is also the key compared
            // against the primary key below.
            val result = objRef.getColumnInfo("badMetaData").columnKey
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

            // Null is handled first, so the when below only sees a non-null value. A null value
            // goes through i().
            if (badMetaData == null) {
                val realmValue: realm_value_t = builder.i()
                realmcJNI.realm_set_value(
                    (objRef.objectPointer as LongPointerWrapper).ptr, result,
                    realm_value_t.b(realmValue), realmValue, false
                )
            } else {
                // The dispatch uses the runtime type after boxing. For a Boolean such as true,
                // none of the String, ByteArray or Long checks match, so the value reaches the
                // else branch, which passes it to b().
                when (badMetaData as Any) {
                    is String -> {
                        val realmValue = builder.k(badMetaData as String)
                        realmcJNI.realm_set_value(
                            (objRef.objectPointer as LongPointerWrapper).ptr, result,
                            realm_value_t.b(realmValue), realmValue, false
                        )
                    }
                    is ByteArray -> {
                        val realmValue = builder.c(badMetaData as ByteArray)
                        realmcJNI.realm_set_value(
                            (objRef.objectPointer as LongPointerWrapper).ptr, result,
                            realm_value_t.b(realmValue), realmValue, false
                        )
                    }
                    is Long -> {
                        val realmValue = builder.h(badMetaData as Long)
                        realmcJNI.realm_set_value(
                            (objRef.objectPointer as LongPointerWrapper).ptr, result,
                            realm_value_t.b(realmValue), realmValue, false
                        )
                    }
                    else -> {
                        val realmValue = builder.b(badMetaData)
                        realmcJNI.realm_set_value(
                            (objRef.objectPointer as LongPointerWrapper).ptr, result,
                            realm_value_t.b(realmValue), realmValue, false
                        )
                    }
                }
            }

            builder.g()
        }
        // Any value that is neither a Boolean nor null fails this cast before the setter runs.
        setBadMetaData(value as Boolean?)
    }
}
