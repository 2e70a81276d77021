// The library internals used below are reached the way the compiler plugin reaches them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import app.realm.accessors2.ProviderKind
import fr.selleren.realmdb.ObjectReference
import fr.selleren.realmdb.PropertyBuilder
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/** A provider account (Xtream or OneStream) with its EPG sources, refresh settings and cloud-sync link. */
open class RealmPlaylist() : RealmObject, RealmObjectInternal {

    /**
     * The reference is null while the object is unmanaged. Every accessor below stores into its
     * backing field then, and goes through RealmQueries once the reference is set.
     */
    override var io_realm_kotlin_objectReference: ObjectReference? = null

    /**
     * This is the primary key, filled by the secondary constructor from id. It is also the only
     * schema entry with the second flag set.
     */
    var uuid: String = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getString(reference, "uuid")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "uuid", value)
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

    var url: String = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getString(reference, "url")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "url", value)
            }
        }

    /**
     * kind holds the name of a ProviderKind constant as a string. The constructor writes
     * kind.name, and providerKind parses it back with valueOf. valueOf throws
     * IllegalArgumentException for any string that is not a constant name, including the empty
     * default of a no-arg instance.
     */
    var kind: String = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getString(reference, "kind")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "kind", value)
            }
        }

    /**
     * While unmanaged, each instance gets its own empty list. Once managed, the getter returns the
     * list obtained from RealmQueries.getList instead of the field.
     */
    var allowed_output_formats: RealmList<String> = realmListOf()
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getList(reference, "allowed_output_formats", String::class)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // setList takes the element class along with the list: String here and in
                // epg_file_ids, and RealmEpgSource for epg_sources.
                RealmQueries.setList(reference, "allowed_output_formats", String::class, value)
            }
        }

    /**
     * The secondary constructor does not assign epg_sources, so an instance built with it starts
     * with an empty list here.
     */
    var epg_sources: RealmList<RealmEpgSource> = realmListOf()
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // The schema entry for this column is OBJECT with a LIST collection type and
            // RealmEpgSource as its linked class.
            return RealmQueries.getList(reference, "epg_sources", RealmEpgSource::class)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.setList(reference, "epg_sources", RealmEpgSource::class, value)
            }
        }

    var epg_file_ids: RealmList<String> = realmListOf()
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getList(reference, "epg_file_ids", String::class)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.setList(reference, "epg_file_ids", String::class, value)
            }
        }

    /**
     * The secondary constructor does not assign prefer_hls either, so it stays false until it is
     * set explicitly.
     */
    var prefer_hls: Boolean = false
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getBoolean(reference, "prefer_hls")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "prefer_hls", value)
            }
        }

    var time_zone_id: String? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // time_zone_id is nullable in Kotlin and in the schema, so getString's result is
            // returned without !!.
            return RealmQueries.getString(reference, "time_zone_id")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "time_zone_id", value)
            }
        }

    var expiration_date: Long? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // expiration_date is stored as an INT column and read through getLong; a null value
            // passes through unchanged.
            return RealmQueries.getLong(reference, "expiration_date")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "expiration_date", value)
            }
        }

    var include_xmltv: Boolean = false
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getBoolean(reference, "include_xmltv")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "include_xmltv", value)
            }
        }

    /**
     * The linked object is read with getObject and written with setEmbedded when managed. A null
     * value is allowed, and the first schema flag is true.
     */
    var refresh_preferences: RealmRefreshPreferences? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getObject(reference, "refresh_preferences", RealmRefreshPreferences::class)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.setEmbedded(reference, "refresh_preferences", value)
            }
        }

    var cloud_sync_preferences: RealmCloudSyncPreferences? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getObject(reference, "cloud_sync_preferences", RealmCloudSyncPreferences::class)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.setEmbedded(reference, "cloud_sync_preferences", value)
            }
        }

    /**
     * The constructor converts types on the way in. kind becomes its constant name, and the two
     * Lists become RealmLists. syncPreferences maps to cloud_sync_preferences, timezone to
     * time_zone_id and includeXmlTv to include_xmltv.
     */
    constructor(
        id: String,
        url: String,
        name: String,
        kind: ProviderKind,
        syncPreferences: RealmCloudSyncPreferences?,
        refreshPreferences: RealmRefreshPreferences?,
        expirationDate: Long?,
        allowedOutputFormats: List<String>,
        epgFileIds: List<String>,
        timezone: String?,
        includeXmlTv: Boolean,
    ) : this() {
        this.uuid = id
        this.url = url
        this.name = name
        // If kind is a constant named X, the column holds "X". providerKind turns it back into the
        // same constant only while a constant with that name still exists.
        this.kind = kind.name
        this.cloud_sync_preferences = syncPreferences
        this.refresh_preferences = refreshPreferences
        this.expiration_date = expirationDate
        // toRealmList builds a new RealmList from the elements, so later changes to the caller's
        // list are not reflected here. The same applies to epg_file_ids below.
        this.allowed_output_formats = allowedOutputFormats.toRealmList()
        this.epg_file_ids = epgFileIds.toRealmList()
        this.time_zone_id = timezone
        this.include_xmltv = includeXmlTv
    }

    /** The provider kind stored in [kind]. */
    val providerKind: ProviderKind
        get() = ProviderKind.valueOf(kind)

    /**
     * The companion describes the class to the library. The thirteen column names used by the
     * accessors also appear in io_realm_kotlin_fields and in the schema list, so renaming a column
     * means changing all three.
     */
    companion object : RealmObjectCompanion {
        override val io_realm_kotlin_className: String = "RealmPlaylist"
        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = RealmPlaylist::class
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD
        // This is the same column that ClassInfo below names as its second argument.
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmPlaylist, *>? = RealmPlaylist::uuid

        // The cast widens receivers from RealmPlaylist to BaseRealmObject. It passes at runtime
        // through erasure, and the entries can only be invoked on a RealmPlaylist.
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            "uuid" to RealmPlaylist::uuid,
            "name" to RealmPlaylist::name,
            "url" to RealmPlaylist::url,
            "kind" to RealmPlaylist::kind,
            "allowed_output_formats" to RealmPlaylist::allowed_output_formats,
            "epg_sources" to RealmPlaylist::epg_sources,
            "epg_file_ids" to RealmPlaylist::epg_file_ids,
            "prefer_hls" to RealmPlaylist::prefer_hls,
            "time_zone_id" to RealmPlaylist::time_zone_id,
            "expiration_date" to RealmPlaylist::expiration_date,
            "include_xmltv" to RealmPlaylist::include_xmltv,
            "refresh_preferences" to RealmPlaylist::refresh_preferences,
            "cloud_sync_preferences" to RealmPlaylist::cloud_sync_preferences,
        ) as Map<String, KProperty1<BaseRealmObject, Any?>>

        // The factory returns an instance with a null reference, whose accessors use the backing
        // fields.
        override fun io_realm_kotlin_newInstance(): Any = RealmPlaylist()

        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // The third argument, 13L, equals the number of entries in properties below.
            val classInfo = ClassInfo("RealmPlaylist", "uuid", 13L, 0L, INVALID_CLASS_KEY, 0)
            // The three list columns use the LIST collection type and have the first flag false.
            // The first flag is true exactly for time_zone_id, expiration_date,
            // refresh_preferences and cloud_sync_preferences, the columns whose Kotlin type is
            // nullable.
            val properties = listOf(
                PropertyBuilder.create("uuid", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, true, false),
                PropertyBuilder.create("name", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("url", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("kind", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("allowed_output_formats", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_LIST, null, false, false, false),
                PropertyBuilder.create("epg_sources", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_LIST, RealmEpgSource::class, false, false, false),
                PropertyBuilder.create("epg_file_ids", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_LIST, null, false, false, false),
                PropertyBuilder.create("prefer_hls", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("time_zone_id", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
                PropertyBuilder.create("expiration_date", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
                PropertyBuilder.create("include_xmltv", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("refresh_preferences", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, RealmRefreshPreferences::class, true, false, false),
                PropertyBuilder.create("cloud_sync_preferences", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, RealmCloudSyncPreferences::class, true, false, false),
            )
            return RealmClassImpl(classInfo, properties)
        }
    }
}
