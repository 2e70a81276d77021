package fr.selleren.realmdb.tables

import app.livetv.StringBuilders
import ie.ManagedAccessor
import ie.RealmObjectCompanion
import ie.RealmObjectReference
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.a_2
import io.realm.kotlin.internal.interop.j0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.y_2
import kotlin.jvm.internal.Reflection
import of.ObjectFactory
import of.RealmClassRef
import oe.Property
import oe.SchemaDefinition
import protection.strings.runtime.codec.decode.support.StringDecoder
import q2.CollectionUtils
import r1.RealmQueries
import ua.PropertyBuilder
import app.realm.accessors2.MovieDetailsCoverProperty
import app.realm.accessors2.MovieDetailsInternalMovieIdProperty
import app.realm.accessors2.MovieDetailsLogoProperty
import app.realm.accessors2.MovieDetailsRatingProperty
import app.realm.accessors2.MovieBackdrop
import app.realm.accessors2.MovieBadMetaDataProperty
import app.realm.accessors2.MovieDownloadDate
import app.realm.accessors2.MovieInternalIdProperty2
import app.realm.accessors2.MovieLastMetadataFetchProperty
import app.realm.accessors2.MovieNameProperty2
import app.realm.accessors2.MovieTmdbIdProperty2
import app.realm.accessors2.MovieTmdbNameProperty
import app.realm.accessors2.MovieTrailerProperty
import app.realm.accessors2.RealmMovieDetailsDurationInMillisecondsProperty
import app.realm.accessors2.RealmMovieDetailsLongDescriptionProperty
import app.realm.accessors2.RealmMovieDetailsReleaseDateEpochMillisecondsProperty
import app.realm.accessors2.RealmMovieDetailsShortDescriptionProperty
import ve.CacheMode
import we.RealmObjectInterface

open class RealmMovieDetails : RealmObjectInterface, ManagedAccessor {

    @JvmField
    var schemaAccessor: RealmObjectReference? = null

    @JvmField
    var tmdbId: Long? = null

    @JvmField
    var overview: String? = null

    @JvmField
    var posterPath: String? = null

    @JvmField
    var runtime: Long = 0

    @JvmField
    var backdropPath: String? = null

    @JvmField
    var homepage: String? = null

    @JvmField
    var imdbId: String? = null

    @JvmField
    var rating: Double? = null

    @JvmField
    var budget: Long? = null

    @JvmField
    var revenue: Long? = null

    @JvmField
    var tagline: String? = null

    @JvmField
    var status: String? = null

    @JvmField
    var originalLanguage: String? = null

    @JvmField
    var adult: Boolean? = null

    @JvmField
    var popularity: Long? = null

    @JvmField
    var title: String = ""

    fun getTmdbId(): Long? {
        val reference = schemaAccessor
        return if (reference == null) {
            tmdbId
        } else {
            val columnKey = reference.g.propertyByName(names[2].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.f()
        }
    }

    fun getOverview(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            overview
        } else {
            val columnKey = reference.g.propertyByName(names[3].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.h()
        }
    }

    fun getPosterPath(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            posterPath
        } else {
            val columnKey = reference.g.propertyByName(names[4].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.h()
        }
    }

    fun getBackdropPath(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            backdropPath
        } else {
            val columnKey = reference.g.propertyByName(names[6].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.h()
        }
    }

    fun getHomepage(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            homepage
        } else {
            val columnKey = reference.g.propertyByName(names[7].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.h()
        }
    }

    fun getImdbId(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            imdbId
        } else {
            val columnKey = reference.g.propertyByName(names[8].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.h()
        }
    }

    fun getRating(): Double? {
        val reference = schemaAccessor
        return if (reference == null) {
            rating
        } else {
            val columnKey = reference.g.propertyByName(names[9].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.d()
        }
    }

    fun getBudget(): Long? {
        val reference = schemaAccessor
        return if (reference == null) {
            budget
        } else {
            val columnKey = reference.g.propertyByName(names[10].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.f()
        }
    }

    fun getRevenue(): Long? {
        val reference = schemaAccessor
        return if (reference == null) {
            revenue
        } else {
            val columnKey = reference.g.propertyByName(names[11].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.f()
        }
    }

    fun getTagline(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            tagline
        } else {
            val columnKey = reference.g.propertyByName(names[12].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.h()
        }
    }

    fun getStatus(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            status
        } else {
            val columnKey = reference.g.propertyByName(names[13].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.h()
        }
    }

    fun getOriginalLanguage(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            originalLanguage
        } else {
            val columnKey = reference.g.propertyByName(names[14].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.h()
        }
    }

    fun getAdult(): Boolean? {
        val reference = schemaAccessor
        return if (reference == null) {
            adult
        } else {
            val columnKey = reference.g.propertyByName(names[15].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.k()
        }
    }

    fun getTitle(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            title
        } else {
            val columnKey = reference.g.propertyByName(names[1].toString()).key
            val nObjectPointer = reference.e
            val cValue = RealmQueries.allocateValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.h()
        }
    }

    fun setTmdbId(b1: Long?) {
        val reference = schemaAccessor
        if (reference == null) {
            tmdbId = b1
        } else {
            reference.a()
            val columnKey = reference.b(names[2].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val input: Any? = b1
            val value: realm_value_t = when (input) {
                null -> realmValue.i()
                is String -> realmValue.k(input)
                is ByteArray -> realmValue.c(input)
                else -> realmValue.h(b1)
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setOverview(c1: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            overview = c1
        } else {
            reference.a()
            val columnKey = reference.b(names[3].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val value: realm_value_t = when (c1) {

                null -> realmValue.i()

                else -> {
                    realmValue.k(c1)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setPosterPath(d1: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            posterPath = d1
        } else {
            reference.a()
            val columnKey = reference.b(names[4].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val value: realm_value_t = when (d1) {

                null -> realmValue.i()

                else -> {
                    realmValue.k(d1)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setRuntime(runtime: Long) {
        val reference = schemaAccessor
        if (reference == null) {
            this.runtime = runtime
        } else {
            val boxed: Any = runtime
            reference.a()
            val columnKey = reference.b(names[5].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val isString = boxed is String
            val nObjectPointer = reference.e
            val value: realm_value_t = if (isString) {
                realmValue.k(boxed as String)
            } else if (boxed is ByteArray) {
                realmValue.c(boxed)
            } else {
                realmValue.h(boxed as Long)
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setBackdropPath(g: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            backdropPath = g
        } else {
            reference.a()
            val columnKey = reference.b(names[6].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val value: realm_value_t = when (g) {

                null -> realmValue.i()

                else -> {
                    realmValue.k(g)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setHomepage(r: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            homepage = r
        } else {
            reference.a()
            val columnKey = reference.b(names[7].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val value: realm_value_t = when (r) {

                null -> realmValue.i()

                else -> {
                    realmValue.k(r)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setImdbId(x: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            imdbId = x
        } else {
            reference.a()
            val columnKey = reference.b(names[8].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val value: realm_value_t = when (x) {

                null -> realmValue.i()

                else -> {
                    realmValue.k(x)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setRating(y: Double?) {
        val reference = schemaAccessor
        if (reference == null) {
            rating = y
        } else {
            reference.a()
            val columnKey = reference.b(names[9].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val input: Any? = y
            val value: realm_value_t = when (input) {

                null -> realmValue.i()
                is String -> {
                    realmValue.k(input)
                }
                is ByteArray -> {
                    realmValue.c(input)
                }
                is Long -> {
                    realmValue.h(input)
                }
                is Boolean -> {
                    realmValue.b(input)
                }
                is j0_2 -> {
                    realmValue.l(input)
                }
                is Float -> {
                    realmValue.f(input)
                }
                else -> {
                    realmValue.e(y)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setBudget(l: Long?) {
        val reference = schemaAccessor
        if (reference == null) {
            budget = l
        } else {
            reference.a()
            val columnKey = reference.b(names[10].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val input: Any? = l
            val value: realm_value_t = when (input) {

                null -> realmValue.i()
                is String -> {
                    realmValue.k(input)
                }
                is ByteArray -> {
                    realmValue.c(input)
                }
                else -> {
                    realmValue.h(l)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setRevenue(l: Long?) {
        val reference = schemaAccessor
        if (reference == null) {
            revenue = l
        } else {
            reference.a()
            val columnKey = reference.b(names[11].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val input: Any? = l
            val value: realm_value_t = when (input) {

                null -> realmValue.i()
                is String -> {
                    realmValue.k(input)
                }
                is ByteArray -> {
                    realmValue.c(input)
                }
                else -> {
                    realmValue.h(l)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setTagline(s1: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            tagline = s1
        } else {
            reference.a()
            val columnKey = reference.b(names[12].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val value: realm_value_t = when (s1) {

                null -> realmValue.i()

                else -> {
                    realmValue.k(s1)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setStatus(s1: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            status = s1
        } else {
            reference.a()
            val columnKey = reference.b(names[13].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val value: realm_value_t = when (s1) {

                null -> realmValue.i()

                else -> {
                    realmValue.k(s1)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setOriginalLanguage(s1: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            originalLanguage = s1
        } else {
            reference.a()
            val columnKey = reference.b(names[14].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val value: realm_value_t = when (s1) {

                null -> realmValue.i()

                else -> {
                    realmValue.k(s1)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setAdult(b1: Boolean?) {
        val reference = schemaAccessor
        if (reference == null) {
            adult = b1
        } else {
            reference.a()
            val columnKey = reference.b(names[15].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val input: Any? = b1
            val value: realm_value_t = when (input) {

                null -> realmValue.i()
                is String -> {
                    realmValue.k(input)
                }
                is ByteArray -> {
                    realmValue.c(input)
                }
                is Long -> {
                    realmValue.h(input)
                }
                else -> {
                    realmValue.b(b1)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setPopularity(l: Long?) {
        val reference = schemaAccessor
        if (reference == null) {
            popularity = l
        } else {
            reference.a()
            val columnKey = reference.b(names[16].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val nObjectPointer = reference.e
            val input: Any? = l
            val value: realm_value_t = when (input) {

                null -> realmValue.i()
                is String -> {
                    realmValue.k(input)
                }
                is ByteArray -> {
                    realmValue.c(input)
                }
                else -> {
                    realmValue.h(l)
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    fun setTitle(a1: String) {
        val reference = schemaAccessor
        if (reference == null) {
            title = a1
        } else {
            reference.a()
            val columnKey = reference.b(names[1].toString()).key
            val classInfo = reference.g
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) s(primaryKey.key) else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && s.a(columnKey, pkColumn)) {
                val property: Property = classInfo.propertyByKey(pkColumn.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.a).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = n_2()
            val value: realm_value_t = realmValue.k(a1)
            val nObjectPointer = reference.e
            val pointer = (nObjectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            val mValueBe = o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(value),
                value,
                false
            )
            realmValue.g()
        }
    }

    final override fun setSchemaAccessor(reference: RealmObjectReference?) {
        schemaAccessor = reference
    }

    final override fun getSchemaAccessor(): RealmObjectReference? {
        return schemaAccessor
    }

    companion object : RealmObjectCompanion {
        private val names: Array<String> = arrayOf(
            StringDecoder.decode("HAX-754467e49f1ecde2667c5f3177dbfe7d514861be684054b6e926097b13dbbefc"),
            StringDecoder.decode("HAX-0e59e45dd72af66aeb00f3e89f4e4bedeb23857af36a30c842cc3f8574b4044d"),
            StringDecoder.decode("HAX-be522e9ee626f3b374a40f682c6edc9b"),
            StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("HAX-e1396c98e0476ebdb4a2e12f69c988ba"),
            StringDecoder.decode("HAX-84421948a9ff20acddfc8904875e192a"),
            StringDecoder.decode("HAX-7a3e57b4b566b08042126559d9f3b788"),
            StringDecoder.decode("HAX-b08dc634b094b535e681df0f0d91bb0b"),
            StringDecoder.decode("HAX-4a341a559816aa7f341d41d804ce1dd6"),
            StringDecoder.decode("HAX-498f701750e331a433a5ff8a3caec86b"),
            StringDecoder.decode("HAX-42bb3a5994f824bcab5f816e6eee880ad21f86cf0516a73f5190cc685c24f861"),
            StringDecoder.decode("HAX-849cc24108f7e65a4abd665392fda91792f90c4fd0a70fb0ae30ffbc2587cf79"),
            StringDecoder.decode("HAX-c7c84b86c2329f6008a46e78651dc7c87cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("HAX-03b5d791c5d257fb2966d306cdc54ec9f4d75cb4ec62945b5b72ef42f357ad9e"),
            StringDecoder.decode("HAX-8fb66d1c2aee1c968944cd2a31180e0d"),
            StringDecoder.decode("HAX-267571fc723bb25c1d7a0e74f82ae00c"),
            StringDecoder.decode("HAX-ac09942415cbfbef3cbda1bb0dc1026605f88b178c30e01cd29a18b3d8e6f9ee"),
            StringDecoder.decode("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"),
            StringDecoder.decode("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"),
            StringDecoder.decode("HAX-806c616dd66d2a29b184e7c2c69a9d81"),
            StringDecoder.decode("HAX-c08e7d9deff14d32cae3869fedbb854f")
        )

        @JvmField
        val className: String = names[0].toString()

        @JvmField
        val kClass: RealmClassRef = Reflection.a(RealmMovieDetails::class.java)

        @JvmField
        val mediator: ObjectFactory = MovieDetailsInternalMovieIdProperty

        @JvmField
        val cacheMode: CacheMode = CacheMode.STANDARD

        @JvmField
        val propertyMap: Map<Any?, Any> = mapOf<Any?, Any>(
                names[1].toString() to MovieInternalIdProperty2 , // index 0
                names[2].toString() to MovieTmdbIdProperty2 , // index 1
                names[3].toString() to MovieNameProperty2 , // index 2
                names[4].toString() to MovieTmdbNameProperty , // index 3
                names[5].toString() to MovieDownloadDate , // index 4
                names[6].toString() to MovieBackdrop , // index 5
                names[7].toString() to MovieDetailsCoverProperty , // index 6
                names[8].toString() to MovieDetailsLogoProperty , // index 7
                names[9].toString() to MovieDetailsRatingProperty , // index 8
                names[10].toString() to RealmMovieDetailsReleaseDateEpochMillisecondsProperty , // index 9
                names[11].toString() to RealmMovieDetailsDurationInMillisecondsProperty , // index 10
                names[12].toString() to RealmMovieDetailsLongDescriptionProperty , // index 11
                names[13].toString() to RealmMovieDetailsShortDescriptionProperty , // index 12
                names[14].toString() to MovieTrailerProperty , // index 13
                names[15].toString() to MovieBadMetaDataProperty , // index 14
                names[16].toString() to MovieLastMetadataFetchProperty // index 15
            )

        override fun a(): String = className
        override fun b(): Any = RealmMovieDetails()
        override fun c(): RealmClassRef = kClass
        override fun d(): ObjectFactory = mediator
        override fun e(): Map<*, *> = propertyMap
        override fun f(): CacheMode = cacheMode
        override fun g(): SchemaDefinition {
            val schemaClassName = CompanionNames.names[0].toString()
            val primaryKeyName = CompanionNames.names[1].toString()
            val classKey = y_2.c()
            val classSchema = a_2(schemaClassName, primaryKeyName, 16L, 0L, classKey, 0)
            return SchemaDefinition(
                classSchema,
                CollectionUtils.toList(
                    arrayOf(
                            PropertyBuilder.create(
                                CompanionNames.names[1].toString(), // index 1
                                PropertyType.RLM_PROPERTY_TYPE_STRING, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                false,
                                true,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[2].toString(), // index 2
                                PropertyType.RLM_PROPERTY_TYPE_INT, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                true,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[3].toString(), // index 3
                                PropertyType.RLM_PROPERTY_TYPE_STRING, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[4].toString(), // index 4
                                PropertyType.RLM_PROPERTY_TYPE_STRING, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[5].toString(), // index 5
                                PropertyType.RLM_PROPERTY_TYPE_INT, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                false,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[6].toString(), // index 6
                                PropertyType.RLM_PROPERTY_TYPE_STRING, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[7].toString(), // index 7
                                PropertyType.RLM_PROPERTY_TYPE_STRING, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[8].toString(), // index 8
                                PropertyType.RLM_PROPERTY_TYPE_STRING, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[9].toString(), // index 9
                                PropertyType.RLM_PROPERTY_TYPE_DOUBLE, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[10].toString(), // index 10
                                PropertyType.RLM_PROPERTY_TYPE_INT, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[11].toString(), // index 11
                                PropertyType.RLM_PROPERTY_TYPE_INT, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[12].toString(), // index 12
                                PropertyType.RLM_PROPERTY_TYPE_STRING, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[13].toString(), // index 13
                                PropertyType.RLM_PROPERTY_TYPE_STRING, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[14].toString(), // index 14
                                PropertyType.RLM_PROPERTY_TYPE_STRING, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[15].toString(), // index 15
                                PropertyType.RLM_PROPERTY_TYPE_BOOL, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            ),
                            PropertyBuilder.create(
                                CompanionNames.names[16].toString(), // index 16
                                PropertyType.RLM_PROPERTY_TYPE_INT, // primitive
                                CollectionType.RLM_COLLECTION_TYPE_NONE, // no collection
                                null, // primitive, non-link
                                true,
                                false,
                                false,
                            )
                        )
                )
            )
        }
    }

    private object CompanionNames {
        val names: Array<String> = arrayOf(
            StringDecoder.decode("HAX-754467e49f1ecde2667c5f3177dbfe7d514861be684054b6e926097b13dbbefc"),
            StringDecoder.decode("HAX-0e59e45dd72af66aeb00f3e89f4e4bedeb23857af36a30c842cc3f8574b4044d"),
            StringDecoder.decode("HAX-be522e9ee626f3b374a40f682c6edc9b"),
            StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("HAX-e1396c98e0476ebdb4a2e12f69c988ba"),
            StringDecoder.decode("HAX-84421948a9ff20acddfc8904875e192a"),
            StringDecoder.decode("HAX-7a3e57b4b566b08042126559d9f3b788"),
            StringDecoder.decode("HAX-b08dc634b094b535e681df0f0d91bb0b"),
            StringDecoder.decode("HAX-4a341a559816aa7f341d41d804ce1dd6"),
            StringDecoder.decode("HAX-498f701750e331a433a5ff8a3caec86b"),
            StringDecoder.decode("HAX-42bb3a5994f824bcab5f816e6eee880ad21f86cf0516a73f5190cc685c24f861"),
            StringDecoder.decode("HAX-849cc24108f7e65a4abd665392fda91792f90c4fd0a70fb0ae30ffbc2587cf79"),
            StringDecoder.decode("HAX-c7c84b86c2329f6008a46e78651dc7c87cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("HAX-03b5d791c5d257fb2966d306cdc54ec9f4d75cb4ec62945b5b72ef42f357ad9e"),
            StringDecoder.decode("HAX-8fb66d1c2aee1c968944cd2a31180e0d"),
            StringDecoder.decode("HAX-267571fc723bb25c1d7a0e74f82ae00c"),
            StringDecoder.decode("HAX-ac09942415cbfbef3cbda1bb0dc1026605f88b178c30e01cd29a18b3d8e6f9ee")
        )
    }
}
