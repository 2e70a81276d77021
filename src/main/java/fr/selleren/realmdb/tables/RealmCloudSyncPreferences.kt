// The library internals used below are reached the way the compiler plugin reaches them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import fr.selleren.realmdb.ObjectReference
import fr.selleren.realmdb.PropertyBuilder
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/** The cloud-sync account a playlist is linked to. */
open class RealmCloudSyncPreferences() : EmbeddedRealmObject, RealmObjectInternal {

    /**
     * Null while unmanaged; an embedded object becomes managed only as part of a parent row, and
     * from then on the accessors go through the native row.
     */
    override var io_realm_kotlin_objectReference: ObjectReference? = null

    var last_update: Long? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // Nullable column: a stored null reads back as null.
            return RealmQueries.getLong(reference, "last_update")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // Managed path: the value goes directly into the parent's embedded row, and the
                // backing field is no longer read.
                RealmQueries.set(reference, "last_update", value)
            }
        }

    var is_enabled: Boolean = false
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // Non-nullable column, so the !! cannot fail on a valid row.
            return RealmQueries.getBoolean(reference, "is_enabled")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "is_enabled", value)
            }
        }

    var user_id: String? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // Nullable string column; a null is stored and returned as is.
            return RealmQueries.getString(reference, "user_id")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "user_id", value)
            }
        }

    /**
     * Runs while unmanaged, so the three values land in the backing fields;
     * RealmQueries.setEmbedded then stores a copy of the object in the parent.
     */
    constructor(lastUpdate: Long?, isEnabled: Boolean, userId: String?) : this() {
        this.last_update = lastUpdate
        this.is_enabled = isEnabled
        this.user_id = userId
    }

    companion object : RealmObjectCompanion {
        override val io_realm_kotlin_className: String = "RealmCloudSyncPreferences"
        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = RealmCloudSyncPreferences::class
        /**
         * EMBEDDED kind: rows exist only inside a parent object, so there is no primary key and
         * the next line is null.
         */
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.EMBEDDED
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmCloudSyncPreferences, *>? = null

        /**
         * The keys must match the property names in io_realm_kotlin_schema.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            "last_update" to RealmCloudSyncPreferences::last_update,
            "is_enabled" to RealmCloudSyncPreferences::is_enabled,
            "user_id" to RealmCloudSyncPreferences::user_id,
        ) as Map<String, KProperty1<BaseRealmObject, Any?>>

        /**
         * An unmanaged instance with every property at its default.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmCloudSyncPreferences()

        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // Three properties, matching the list below; no primary key property is named, and the
            // flag 1 marks the class as embedded, in line with its kind above.
            val classInfo = ClassInfo("RealmCloudSyncPreferences", "", 3L, 0L, INVALID_CLASS_KEY, 1)
            // last_update and user_id are declared nullable and is_enabled is not, matching the
            // Kotlin types of their accessors.
            val properties = listOf(
                PropertyBuilder.create("last_update", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
                PropertyBuilder.create("is_enabled", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("user_id", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
            )
            return RealmClassImpl(classInfo, properties)
        }
    }
}
