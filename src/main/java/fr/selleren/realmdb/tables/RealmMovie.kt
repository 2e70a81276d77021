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

/** A movie of a playlist's catalogue. */
open class RealmMovie() : RealmObject, RealmObjectInternal {

    /**
     * Every accessor in this class branches on this reference. While it is null, values live in
     * the Kotlin backing fields. Once it is non-null, reads and writes go through RealmQueries by
     * column name and the backing fields are no longer consulted, so a value stored in a field
     * before the reference was set is not read back afterwards.
     */
    override var io_realm_kotlin_objectReference: ObjectReference? = null

    /**
     * Primary key of the table: io_realm_kotlin_primaryKey points here, and the ClassInfo below
     * names it. An instance made with the no-arg constructor holds the empty default until it is
     * assigned.
     */
    var internal_id: String = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // The column name string must match the key in io_realm_kotlin_fields and the name in
            // the schema entry. getString returns a nullable value, and !! narrows it to the
            // declared non-null String. The schema declares this column non-nullable, with its
            // first flag false.
            return RealmQueries.getString(reference, "internal_id")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // When managed, the write goes only to the stored column. The backing field keeps
                // whatever it held while the object was unmanaged.
                RealmQueries.set(reference, "internal_id", value)
            }
        }

    /**
     * This is the only property of this table whose third schema flag is set. The accessors
     * themselves treat it like any other string column.
     */
    var internal_category_id: String = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getString(reference, "internal_category_id")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "internal_category_id", value)
            }
        }

    var last_modification_date: Long = 0L
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // getLong returns Long?, so !! narrows it for this non-nullable INT column. tmdb_id
            // uses the same call without !! because its column is nullable.
            return RealmQueries.getLong(reference, "last_modification_date")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "last_modification_date", value)
            }
        }

    var name: String = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getString(reference, "name")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "name", value)
            }
        }

    var cover: String? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // There is no !! here because cover is nullable both in Kotlin and in the schema, so a
            // null read is returned as is. The same holds for rating, tmdb_id and fts_name.
            return RealmQueries.getString(reference, "cover")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "cover", value)
            }
        }

    var rating: Double? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // The DOUBLE column is read through getDouble. Its result is returned without
            // narrowing, so an unset rating comes back as null.
            return RealmQueries.getDouble(reference, "rating")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "rating", value)
            }
        }

    var tmdb_id: Long? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getLong(reference, "tmdb_id")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "tmdb_id", value)
            }
        }

    var container_extension: String = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // container_extension is the last non-nullable column; like internal_id, name and
            // internal_category_id, it relies on !! after getString.
            return RealmQueries.getString(reference, "container_extension")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "container_extension", value)
            }
        }

    var fts_name: String? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getString(reference, "fts_name")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "fts_name", value)
            }
        }

    /**
     * This constructor delegates to the no-arg constructor first, so the reference is still null
     * and every assignment below lands in a backing field. For example, passing cover = null and
     * rating = 7.5 leaves null and 7.5 in those fields until the object is managed. Parameter
     * names are camelCase and the properties are snake_case: tmdbId maps to tmdb_id and ftsName to
     * fts_name.
     */
    constructor(
        internalId: String,
        internalCategoryId: String,
        lastModificationDate: Long,
        name: String,
        cover: String?,
        rating: Double?,
        tmdbId: Long?,
        containerExtension: String,
        ftsName: String?,
    ) : this() {
        this.internal_id = internalId
        this.internal_category_id = internalCategoryId
        this.last_modification_date = lastModificationDate
        this.name = name
        this.cover = cover
        this.rating = rating
        this.tmdb_id = tmdbId
        this.container_extension = containerExtension
        this.fts_name = ftsName
    }

    /**
     * The companion describes the class to the library: its name, Kotlin class, kind, primary key,
     * accessors by column name, a factory and the schema. The same nine column names appear in the
     * accessors, in io_realm_kotlin_fields and in the schema list, so renaming a column touches
     * all three.
     */
    companion object : RealmObjectCompanion {
        override val io_realm_kotlin_className: String = "RealmMovie"
        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = RealmMovie::class
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD
        /**
         * This is the same column that ClassInfo below names as its second argument. It is also
         * the only schema entry with its second flag set.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmMovie, *>? = RealmMovie::internal_id

        /**
         * The cast widens each property reference's receiver from RealmMovie to BaseRealmObject.
         * Because generics are erased, the cast itself succeeds at runtime, but an entry can only
         * be invoked on a RealmMovie.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            "internal_id" to RealmMovie::internal_id,
            "internal_category_id" to RealmMovie::internal_category_id,
            "last_modification_date" to RealmMovie::last_modification_date,
            "name" to RealmMovie::name,
            "cover" to RealmMovie::cover,
            "rating" to RealmMovie::rating,
            "tmdb_id" to RealmMovie::tmdb_id,
            "container_extension" to RealmMovie::container_extension,
            "fts_name" to RealmMovie::fts_name,
        ) as Map<String, KProperty1<BaseRealmObject, Any?>>

        /**
         * The factory returns an instance whose reference is null, so its accessors start out on
         * the backing-field path.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmMovie()

        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // The third argument, 9L, equals the number of entries in properties below.
            val classInfo = ClassInfo("RealmMovie", "internal_id", 9L, 0L, INVALID_CLASS_KEY, 0)
            // Each entry gives the column name, storage type, collection kind, linked class (null
            // for scalars) and three flags. The first flag is true exactly for the columns whose
            // Kotlin type is nullable: cover, rating, tmdb_id and fts_name.
            val properties = listOf(
                PropertyBuilder.create("internal_id", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, true, false),
                PropertyBuilder.create("internal_category_id", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, true),
                PropertyBuilder.create("last_modification_date", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("name", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("cover", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
                PropertyBuilder.create("rating", PropertyType.RLM_PROPERTY_TYPE_DOUBLE, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
                PropertyBuilder.create("tmdb_id", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
                PropertyBuilder.create("container_extension", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("fts_name", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
            )
            return RealmClassImpl(classInfo, properties)
        }
    }
}
