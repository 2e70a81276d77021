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
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/** What the user did with a series: hidden, favourite. */
open class RealmSeriesUserData() : RealmObject, RealmObjectInternal {

    /**
     * Null while the object is unmanaged. Each accessor below then uses its backing field; once a
     * reference is set, reads and writes go through RealmQueries on the stored row instead.
     */
    override var io_realm_kotlin_objectReference: ObjectReference? = null

    /**
     * The primary key (see io_realm_kotlin_primaryKey). When managed, `!!` turns a null from
     * RealmQueries.getString into a NullPointerException rather than a null String.
     */
    var internal_series_id: String = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getString(reference, "internal_series_id")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "internal_series_id", value)
            }
        }

    /**
     * Uses the same managed/unmanaged split as internal_series_id. It defaults to false while
     * unmanaged, and a null read from the stored row throws.
     */
    var is_hidden: Boolean = false
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getBoolean(reference, "is_hidden")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "is_hidden", value)
            }
        }

    /**
     * Nullable link to a RealmFavorite, read with getObject. Unlike the other two properties, a
     * managed write goes through RealmQueries.setEmbedded instead of set.
     */
    var favorite_data: RealmFavorite? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getObject(reference, "favorite_data", RealmFavorite::class)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.setEmbedded(reference, "favorite_data", value)
            }
        }

    /**
     * this() leaves the object reference null, so the three assignments go to the backing fields,
     * not to a stored row.
     */
    constructor(internalSeriesId: String, favorite: RealmFavorite?, isHidden: Boolean) : this() {
        this.internal_series_id = internalSeriesId
        this.favorite_data = favorite
        this.is_hidden = isHidden
    }

    /**
     * Alias of internal_series_id. It is not in io_realm_kotlin_fields, and reads and writes pass
     * through internal_series_id's accessors, so managed and unmanaged objects behave alike.
     */
    var internalSeriesId: String
        get() = internal_series_id
        set(value) {
            internal_series_id = value
        }

    /**
     * Alias of favorite_data, also kept out of the field map.
     */
    var favorite: RealmFavorite?
        get() = favorite_data
        set(value) {
            favorite_data = value
        }

    /**
     * Describes the class to the Realm library: name, kind, primary key, field map, how to make an
     * empty instance and the schema.
     */
    companion object : RealmObjectCompanion {
        override val io_realm_kotlin_className: String = "RealmSeriesUserData"
        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = RealmSeriesUserData::class
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD
        /**
         * Must name the same property as the primary-key argument of ClassInfo in
         * io_realm_kotlin_schema.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmSeriesUserData, *>? = RealmSeriesUserData::internal_series_id

        /**
         * The map holds RealmSeriesUserData properties, so the cast to BaseRealmObject properties
         * is unchecked. Its keys are the stored property names used by the accessors.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            "internal_series_id" to RealmSeriesUserData::internal_series_id,
            "is_hidden" to RealmSeriesUserData::is_hidden,
            "favorite_data" to RealmSeriesUserData::favorite_data,
        ) as Map<String, KProperty1<BaseRealmObject, Any?>>

        /**
         * Returns an unmanaged instance with default values.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmSeriesUserData()

        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // The class name and primary key name here match io_realm_kotlin_className and
            // io_realm_kotlin_primaryKey.
            val classInfo = ClassInfo("RealmSeriesUserData", "internal_series_id", 3L, 0L, INVALID_CLASS_KEY, 0)
            // Same names as io_realm_kotlin_fields. Only favorite_data names a linked class
            // (RealmFavorite::class); the others pass null.
            val properties = listOf(
                PropertyBuilder.create("internal_series_id", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, true, false),
                PropertyBuilder.create("is_hidden", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("favorite_data", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, RealmFavorite::class, true, false, false),
            )
            return RealmClassImpl(classInfo, properties)
        }
    }
}
