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
import kotlin.time.Duration

/** When a playlist refreshes its live, movie and series catalogues. */
open class RealmRefreshPreferences() : EmbeddedRealmObject, RealmObjectInternal {

    /**
     * The reference is null while unmanaged, and the accessors below then keep values in their
     * backing fields. Once it is set, they read and write through RealmQueries.
     */
    override var io_realm_kotlin_objectReference: ObjectReference? = null

    /**
     * live, movies and series are three independent flags. Each is a non-nullable BOOL column read
     * through getBoolean with !!.
     */
    var live: Boolean = false
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getBoolean(reference, "live")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "live", value)
            }
        }

    var movies: Boolean = false
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getBoolean(reference, "movies")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "movies", value)
            }
        }

    var series: Boolean = false
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getBoolean(reference, "series")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "series", value)
            }
        }

    /**
     * This column holds whole hours. The secondary constructor derives it from a Duration; other
     * writers set the Long directly.
     */
    var interval_in_hours: Long = 0L
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // getLong returns a nullable value; !! narrows it because the schema declares this
            // column non-nullable.
            return RealmQueries.getLong(reference, "interval_in_hours")!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "interval_in_hours", value)
            }
        }

    /**
     * last_refresh is the only nullable column here: the getter returns getLong's result without
     * !!, and the first schema flag is set.
     */
    var last_refresh: Long? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return RealmQueries.getLong(reference, "last_refresh")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                RealmQueries.set(reference, "last_refresh", value)
            }
        }

    /**
     * The constructor maps its parameters to columns under different names: videoRefresh goes to
     * movies, expirationRefresh to interval_in_hours and lastDataUpdate to last_refresh. Because
     * this() runs first, every assignment lands in a backing field.
     */
    constructor(
        liveRefresh: Boolean,
        videoRefresh: Boolean,
        seriesRefresh: Boolean,
        expirationRefresh: Duration,
        lastDataUpdate: Long?,
    ) : this() {
        this.live = liveRefresh
        this.movies = videoRefresh
        this.series = seriesRefresh
        // inWholeHours truncates toward zero. For example, 90 minutes stores 1, 59 minutes stores
        // 0 and minus 90 minutes stores -1. An infinite Duration is coerced to Long.MAX_VALUE.
        this.interval_in_hours = expirationRefresh.inWholeHours
        this.last_refresh = lastDataUpdate
    }

    /**
     * The companion describes the class to the library. Unlike RealmMovie, RealmMovieUserData and
     * RealmPlaylist, it declares the EMBEDDED kind and no primary key.
     */
    companion object : RealmObjectCompanion {
        override val io_realm_kotlin_className: String = "RealmRefreshPreferences"
        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = RealmRefreshPreferences::class
        override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.EMBEDDED
        /**
         * The primary key is null, so no property here can serve as a lookup key, and no schema
         * entry has its second flag set.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmRefreshPreferences, *>? = null

        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            "live" to RealmRefreshPreferences::live,
            "movies" to RealmRefreshPreferences::movies,
            "series" to RealmRefreshPreferences::series,
            "interval_in_hours" to RealmRefreshPreferences::interval_in_hours,
            "last_refresh" to RealmRefreshPreferences::last_refresh,
        ) as Map<String, KProperty1<BaseRealmObject, Any?>>

        /**
         * The factory returns an instance with a null reference, so its accessors start out on the
         * backing-field path.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmRefreshPreferences()

        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // The third argument, 5L, equals the number of entries in properties below.
            val classInfo = ClassInfo("RealmRefreshPreferences", "", 5L, 0L, INVALID_CLASS_KEY, 1)
            // All five columns are scalar, with no collection type and no linked class. Only
            // last_refresh has the first flag set, matching its Long? type.
            val properties = listOf(
                PropertyBuilder.create("live", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("movies", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("series", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("interval_in_hours", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create("last_refresh", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
            )
            return RealmClassImpl(classInfo, properties)
        }
    }
}
