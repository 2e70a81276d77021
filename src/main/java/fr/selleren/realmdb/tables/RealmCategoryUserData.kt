// The library internals used below are reached the way the compiler plugin reaches them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import fr.selleren.realmdb.ObjectReference
import fr.selleren.realmdb.PropertyBuilder
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.toRealmDictionary
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/** What the user did with a category: hidden, favourite date, order of its items. */
open class RealmCategoryUserData() : RealmObject, RealmObjectInternal {

    /**
     * Null while the object is unmanaged; once Realm manages it, this holds the native row, and
     * every accessor below reads and writes through it instead of its backing field.
     */
    override var io_realm_kotlin_objectReference: ObjectReference? = null

    /**
     * Primary key of the class (see the schema below), so it identifies the row; give it its value
     * while the object is still unmanaged.
     */
    var internal_category_id: String = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // The schema declares this column non-nullable, so for a valid row the read never
            // returns null and the !! holds; the same goes for is_hidden below.
            return RealmQueries.getString(reference, "internal_category_id")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // Managed path: the value goes straight to the native row, and the backing field
                // is no longer read.
                RealmQueries.set(reference, "internal_category_id", value)
            }
        }

    var favorite_date: Long? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // Nullable column: a stored null comes back as null from RealmQueries.read, so there
            // is no !! here.
            return RealmQueries.getLong(reference, "favorite_date")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "favorite_date", value)
            }
        }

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

    var ordering: RealmDictionary<Int> = realmDictionaryOf()
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // Returns the live managed dictionary, so changes made to it land in the database
            // rather than in a copy.
            return RealmQueries.getDictionary(reference, "ordering", Int::class)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // setDictionary returns at once when value is this same managed dictionary;
                // otherwise it clears the stored one and puts every entry of value, so afterwards
                // the stored keys are exactly those of value.
                RealmQueries.setDictionary(reference, "ordering", Int::class, value)
            }
        }

    /**
     * Runs after the no-arg constructor, while the reference is still null, so each assignment
     * fills a backing field; ordering is copied into a new unmanaged RealmDictionary.
     */
    constructor(internalCategoryId: String, favoriteDate: Long?, isHidden: Boolean, ordering: Map<String, Int>) : this() {
        this.internal_category_id = internalCategoryId
        this.favorite_date = favoriteDate
        this.is_hidden = isHidden
        this.ordering = ordering.toRealmDictionary()
    }

    /** Position of each item of the category, by item key. */
    var items: Map<String, Int>
        get() = ordering
        set(value) {
            // Each assignment replaces the whole map: items = mapOf("a" to 2) is copied into a
            // RealmDictionary and, on a managed object, leaves only the entry a → 2 stored.
            ordering = value.toRealmDictionary()
        }

    var enabled: Boolean
        get() = is_hidden
        set(value) {
            is_hidden = value
        }

    var parentId: Long?
        get() = favorite_date
        set(value) {
            favorite_date = value
        }

    companion object : RealmObjectCompanion {
        override val io_realm_kotlin_className: String = "RealmCategoryUserData"
        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = RealmCategoryUserData::class
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD
        /**
         * Must name the same property as the primary key given in ClassInfo and PropertyBuilder
         * below.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmCategoryUserData, *>? = RealmCategoryUserData::internal_category_id

        /**
         * Lets the library reach each property by its schema name, so the keys must match the
         * names in io_realm_kotlin_schema; the cast is needed because the references are typed to
         * this class.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            "internal_category_id" to RealmCategoryUserData::internal_category_id,
            "favorite_date" to RealmCategoryUserData::favorite_date,
            "is_hidden" to RealmCategoryUserData::is_hidden,
            "ordering" to RealmCategoryUserData::ordering,
        ) as Map<String, KProperty1<BaseRealmObject, Any?>>

        /**
         * An unmanaged instance with every property at its default value.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmCategoryUserData()

        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // The property count 4 matches the list below, the primary key names
            // internal_category_id, and the final flag 0 leaves this a standard top-level class.
            val classInfo = ClassInfo("RealmCategoryUserData", "internal_category_id", 4L, 0L, INVALID_CLASS_KEY, 0)
            // After the collection type, the arguments are link target, nullable, primary key and
            // indexed: only favorite_date is nullable, and ordering is an INT dictionary whose
            // values may not be null.
            val properties = listOf(
                PropertyBuilder.create("internal_category_id", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, true, false),
                PropertyBuilder.create("favorite_date", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
                PropertyBuilder.create("is_hidden", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("ordering", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_DICTIONARY, null, false, false, false),
            )
            return RealmClassImpl(classInfo, properties)
        }
    }
}
