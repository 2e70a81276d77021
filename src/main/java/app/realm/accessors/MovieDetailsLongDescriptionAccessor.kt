// The native pointer of LongPointerWrapper is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import realmvalues.RealmQueries

/**
 * Property accessor for the nullable String long_description of RealmMovieDetails, registered with
 * n_2 under "getLong_description()Ljava/lang/String;". Both get and f test the receiver's
 * realmReference. When it is null, they use the plain long_description field; otherwise they go
 * through the native object at that reference's pointer.
 */
object MovieDetailsLongDescriptionAccessor : kotlin.jvm.internal.n_2(
    RealmMovieDetails::class.java,
    "long_description", "getLong_description()Ljava/lang/String;"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String? {
        receiver as RealmMovieDetails
        val objectReference = receiver.realmReference
        if (objectReference == null) {
            return receiver.long_description
        }
        // The column key comes from the name "long_description", shared with f, so both lookups
        // must change together if the property is renamed.
        val colKey = objectReference.g.b("long_description").c
        val objPtr = objectReference.e
        val cValue = RealmQueries.findValue(objPtr, "obj")
        val valueType = RealmQueries.getValueType(
            cValue,
            (objPtr as LongPointerWrapper).ptr,
            colKey,
            cValue
        )
        // Only a type of RLM_TYPE_NULL, compared by nativeValue, maps to null; otherwise cValue is
        // kept.
        val value = if (valueType == io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue) {
            null
        } else
            cValue
        // Returns the string field of cValue, or null when the column holds null.
        return value?.string
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(receiver: Any?, newValue: Any?) {
        receiver as RealmMovieDetails
        // The cast admits null or a String; anything else throws before any state changes.
        newValue as String?
        val realmReference = receiver.realmReference
        // Unmanaged object: only the backing field is updated
        if (realmReference == null) {
            receiver.long_description = newValue
            return
        }
        val value: Any? = newValue
        realmReference.a()
        val columnInfo = realmReference.b("long_description")
        val colKey = columnInfo.c
        val classInfo = realmReference.g
        val primaryKeyPropertyInfo = classInfo.f
        val primaryKeyColumn = primaryKeyPropertyInfo?.let { io.realm.kotlin.internal.interop.s(it.c) }
        // If classInfo.f is set and s.a matches its column with colKey, the setter throws
        // IllegalArgumentException. No builder is created and nothing is written.
        if (primaryKeyColumn != null && io.realm.kotlin.internal.interop.s.a(colKey, primaryKeyColumn)) {
            val primaryKeyPropInfo = classInfo.a(primaryKeyColumn.a)!!
            throw IllegalArgumentException(
                "Cannot update primary key property " +
                        "'${realmReference.a}.${primaryKeyPropInfo.b}'"
            )
        }
        val value2builder = io.realm.kotlin.internal.interop.n_2()
        val objPtr = realmReference.e
        // null is written through i() and a String such as "A long plot" through k(value). The
        // cast leaves no other case, so the when has no else.
        when (value) {
            null -> {
                val cValue = value2builder.i()
                io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                    (objPtr as LongPointerWrapper).ptr,
                    colKey,
                    realm_value_t.getCPtr(cValue),
                    cValue,
                    false
                )
            }
            is String -> {
                val cValue = value2builder.k(value)
                io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                    (objPtr as LongPointerWrapper).ptr,
                    colKey,
                    realm_value_t.getCPtr(cValue),
                    cValue,
                    false
                )
            }
        }
        Unit
        // g() on the builder runs once after a successful realm_set_value and is skipped if that
        // call throws.
        value2builder.g()
    }
}
