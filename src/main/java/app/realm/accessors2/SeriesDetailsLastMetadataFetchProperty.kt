/*
 * Reads "last_metadata_fetch" of a RealmSeriesDetails from sortOrder when it has no accessor, or
 * else through RealmQueries from the native object; f writes through setSortOrder.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import kotlin.jvm.internal.n_2
import realmnative.RealmQueries

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object SeriesDetailsLastMetadataFetchProperty : n_2(RealmSeriesDetails::class.java, "last_metadata_fetch", "getLast_metadata_fetch()Ljava/lang/Long;") {
        override fun get(receiver: Any): Any? {
            val details = receiver as RealmSeriesDetails
            return when (val accessor = details.accessor) {
                // With a null accessor the native branch is skipped and sortOrder is returned as
                // is.
                null -> details.sortOrder
                else -> {
                    // The column key is looked up by the literal name "last_metadata_fetch", which
                    // must match the schema's property name.
                    val columnKey = accessor.schema.getProperty("last_metadata_fetch").columnKey
                    val objectPointer = accessor.objectPointer
                    var realmValue: realm_value_t? = RealmQueries.allocateValue(objectPointer, "obj")
                    // The cast assumes a LongPointerWrapper; any other pointer type throws here.
                    val nativePointer = (objectPointer as LongPointerWrapper).ptr
                    // A value of NULL type is read back as null
                    if (RealmQueries.readValueType(realmValue, nativePointer, columnKey, realmValue)
                        == ValueType.RLM_TYPE_NULL.nativeValue
                    ) {
                        realmValue = null
                    }
                    // For a type other than NULL, the value's integer field is the result.
                    realmValue?.integer
                }
            }
        }

        /**
         * Null passes the Long? cast; an Int throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmSeriesDetails).setSortOrder(value as Long?)
        }
    }
