// The ptr accessor of LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import fr.selleren.realmdb.StringBuilders
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import kotlin.reflect.KMutableProperty1 as ObjectFactory
import kotlin.reflect.KClass as RealmClassRef
import io.realm.kotlin.internal.schema.PropertyMetadata as Property
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition
import protect.strings.runtime.codec.lookup.support.StringDecoder
import fr.selleren.realmdb.RealmQueries
import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.schema.RealmClassKind as CacheMode
import io.realm.kotlin.types.RealmObject as RealmObjectInterface

open class RealmMovieDetails : RealmObjectInterface, ManagedAccessor {

    /**
     * Native reference of the managed row, or null for an unmanaged instance. Every accessor tests
     * it first. Each accessor copies it into a local once, so the branch it takes and the
     * reference it uses afterwards are the same object.
     */
    @JvmField
    var schemaAccessor: RealmObjectReference? = null

    /**
     * Unmanaged storage for column names[2], declared INT in the schema. getTmdbId and setTmdbId
     * touch it only while schemaAccessor is null. Once the object is managed, it is neither
     * refreshed from the row nor written to it.
     */
    @JvmField
    var tmdbId: Long? = null

    /**
     * Unmanaged value of the STRING column names[3]. It is read and written only on the unmanaged
     * branch of getOverview and setOverview.
     */
    @JvmField
    var overview: String? = null

    /**
     * Unmanaged value of the STRING column names[4], used by getPosterPath and setPosterPath while
     * no reference is attached.
     */
    @JvmField
    var posterPath: String? = null

    /**
     * Unmanaged value of column names[5]. It is a non-null Long that starts at 0, and it is the
     * only numeric field here that cannot hold null; its schema entry is the one INT property
     * whose first flag is false.
     */
    @JvmField
    var runtime: Long = 0

    /**
     * Unmanaged value of the STRING column names[6], served by getBackdropPath and setBackdropPath
     * while schemaAccessor is null.
     */
    @JvmField
    var backdropPath: String? = null

    /**
     * Unmanaged value of the STRING column names[7], used only by the unmanaged branch of
     * getHomepage and setHomepage.
     */
    @JvmField
    var homepage: String? = null

    /**
     * Unmanaged value of the STRING column names[8]. Managed reads of that column never consult
     * this field.
     */
    @JvmField
    var imdbId: String? = null

    /**
     * Unmanaged value of column names[9], the one DOUBLE property in the schema. The managed
     * getter reads it through the dnum member of the value buffer.
     */
    @JvmField
    var rating: Double? = null

    /**
     * Unmanaged value of the INT column names[10], handled by getBudget and setBudget.
     */
    @JvmField
    var budget: Long? = null

    /**
     * Unmanaged value of the INT column names[11], handled by getRevenue and setRevenue.
     */
    @JvmField
    var revenue: Long? = null

    /**
     * Unmanaged value of the STRING column names[12], used while the object is not attached to a
     * row.
     */
    @JvmField
    var tagline: String? = null

    /**
     * Unmanaged value of the STRING column names[13], used while the object is not attached to a
     * row.
     */
    @JvmField
    var status: String? = null

    /**
     * Unmanaged value of the STRING column names[14], used while the object is not attached to a
     * row.
     */
    @JvmField
    var originalLanguage: String? = null

    /**
     * Unmanaged value of column names[15], the one BOOL property in the schema. Managed reads use
     * get_boolean on the value buffer.
     */
    @JvmField
    var adult: Boolean? = null

    /**
     * Unmanaged value of the INT column names[16]. getPopularity reads the managed value through
     * readStored instead.
     */
    @JvmField
    var popularity: Long? = null

    /**
     * Unmanaged value of column names[1], which the schema declares as the primary key. It
     * defaults to an empty String, so a freshly constructed object already has a non-null key
     * value.
     */
    @JvmField
    var title: String = ""

    /**
     * When unmanaged, returns the backing field. When managed, it resolves the key of column
     * names[2] through metadata.getOrThrow, which throws for a name the metadata lacks. It then
     * obtains a value buffer from RealmQueries.newValue, reads the column into that buffer, and
     * compares the returned type code with RLM_TYPE_NULL. A null column gives null; otherwise the
     * integer member is returned, so a stored 550 comes back as 550.
     */
    fun getTmdbId(): Long? {
        val reference = schemaAccessor
        return if (reference == null) {
            tmdbId
        } else {
            // The key is looked up by name on every call; nothing in this class caches it.
            val columnKey = reference.metadata.getOrThrow(names[2].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            // A failing cast throws ClassCastException, because the cast expects the reference to
            // hold a LongPointerWrapper.
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            // The type code is checked before any typed member is read. That way a null column
            // yields a Kotlin null instead of whatever the integer member holds.
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.integer
        }
    }

    /**
     * Same read path as getTmdbId, applied to column names[3], returning the string member. A
     * stored null gives null, and stored text is returned as is.
     */
    fun getOverview(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            overview
        } else {
            val columnKey = reference.metadata.getOrThrow(names[3].toString()).key
            val nObjectPointer = reference.objectPointer
            // names[18] is the second argument of every newValue call in this class, so changing
            // that slot affects every managed read.
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.string
        }
    }

    /**
     * Reads column names[4] the same way: backing field when unmanaged, otherwise the string
     * member unless the type code reports null.
     */
    fun getPosterPath(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            posterPath
        } else {
            val columnKey = reference.metadata.getOrThrow(names[4].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.string
        }
    }

    /**
     * Reads column names[6]. Slot names[5] is skipped here because getRuntime reads it through
     * readStored.
     */
    fun getBackdropPath(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            backdropPath
        } else {
            val columnKey = reference.metadata.getOrThrow(names[6].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.string
        }
    }

    /**
     * Reads column names[7]: the backing field when unmanaged, otherwise the string member of the
     * buffer, or null when the type code matches RLM_TYPE_NULL.
     */
    fun getHomepage(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            homepage
        } else {
            val columnKey = reference.metadata.getOrThrow(names[7].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.string
        }
    }

    /**
     * Reads column names[8] the same way, returning the string member or null.
     */
    fun getImdbId(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            imdbId
        } else {
            val columnKey = reference.metadata.getOrThrow(names[8].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.string
        }
    }

    /**
     * Reads column names[9], which the schema declares as DOUBLE, so the buffer is read through
     * dnum. A stored 7.5 returns 7.5, and a null column returns null.
     */
    fun getRating(): Double? {
        val reference = schemaAccessor
        return if (reference == null) {
            rating
        } else {
            val columnKey = reference.metadata.getOrThrow(names[9].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.dnum
        }
    }

    /**
     * Reads the INT column names[10] through the integer member. A null column returns null rather
     * than 0.
     */
    fun getBudget(): Long? {
        val reference = schemaAccessor
        return if (reference == null) {
            budget
        } else {
            val columnKey = reference.metadata.getOrThrow(names[10].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.integer
        }
    }

    /**
     * Reads the INT column names[11] through the integer member, with the same null handling as
     * getBudget.
     */
    fun getRevenue(): Long? {
        val reference = schemaAccessor
        return if (reference == null) {
            revenue
        } else {
            val columnKey = reference.metadata.getOrThrow(names[11].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.integer
        }
    }

    /**
     * Reads the STRING column names[12]: the backing field when unmanaged, otherwise the string
     * member or null.
     */
    fun getTagline(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            tagline
        } else {
            val columnKey = reference.metadata.getOrThrow(names[12].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.string
        }
    }

    /**
     * Reads the STRING column names[13], following the same managed and unmanaged branches as the
     * other string getters.
     */
    fun getStatus(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            status
        } else {
            val columnKey = reference.metadata.getOrThrow(names[13].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.string
        }
    }

    /**
     * Reads the STRING column names[14], following the same managed and unmanaged branches as the
     * other string getters.
     */
    fun getOriginalLanguage(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            originalLanguage
        } else {
            val columnKey = reference.metadata.getOrThrow(names[14].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.string
        }
    }

    /**
     * Reads the BOOL column names[15] with get_boolean. The null check runs first, so a column
     * holding null returns null instead of false.
     */
    fun getAdult(): Boolean? {
        val reference = schemaAccessor
        return if (reference == null) {
            adult
        } else {
            val columnKey = reference.metadata.getOrThrow(names[15].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.get_boolean()
        }
    }

    /**
     * Returns String? although the backing field is a non-null String. The managed branch can
     * therefore hand back null, which internal_movie_id turns into a NullPointerException through
     * its !!.
     */
    fun getTitle(): String? {
        val reference = schemaAccessor
        return if (reference == null) {
            title
        } else {
            val columnKey = reference.metadata.getOrThrow(names[1].toString()).key
            val nObjectPointer = reference.objectPointer
            val cValue = RealmQueries.newValue(nObjectPointer, names[18].toString())
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else cValue
            realmValue?.string
        }
    }

    /**
     * When unmanaged, assigns the field. When managed, the steps run in a fixed order: checkValid,
     * then the column key from propertyInfoOrThrow, then the primary-key guard. The argument is
     * then converted into a realm_value_t allocated from a JvmMemTrackingAllocator and written
     * with setValue, and the allocator is freed in finally.
     */
    fun setTmdbId(b1: Long?) {
        val reference = schemaAccessor
        if (reference == null) {
            tmdbId = b1
        } else {
            // This check runs before any lookup or allocation, so an invalid reference fails
            // without leaving allocated memory behind.
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[2].toString()).key
            val classInfo = reference.metadata
            // primaryKeyProperty is null for a class without a primary key. In that case pkColumn
            // stays null and the guard below never fires.
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                // The !! expects metadata to resolve its own primary-key column. The property is
                // fetched only so its name can go into the message.
                val property: Property = classInfo[pkColumn]!!
                // The message is names[17], followed by the class name, a dot, the property name
                // and a closing single quote. For class C with key k it ends in "C.k'".
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            // Each transport built below lives in this allocator's memory, so it stays valid until
            // free runs, which happens after setValue has used it.
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val input: Any? = b1
            // A null argument becomes a null transport, which stores null in the column; a
            // non-null Long such as 603 goes through longTransport.
            val value: realm_value_t = when (input) {
                null -> realmValue.nullTransport().value
                is String -> realmValue.stringTransport(input).value
                is ByteArray -> realmValue.byteArrayTransport(input).value
                else -> realmValue.longTransport(b1).value
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            // Reached only after the guard and the conversion have both succeeded. It writes the
            // converted value into columnKey of the row behind pointer.
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            // Runs whether setValue returns or throws, releasing the transports allocated in this
            // call.
            realmValue.free()
            }
        }
    }

    /**
     * Writes the STRING column names[3]. It follows the same sequence as setTmdbId: validity
     * check, key lookup, primary-key guard, conversion, write, then free.
     */
    fun setOverview(c1: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            overview = c1
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[3].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            // A null argument stores null through nullTransport; any other string, including an
            // empty one, is sent through stringTransport.
            val value: realm_value_t = when (c1) {

                null -> realmValue.nullTransport().value

                else -> {
                    realmValue.stringTransport(c1).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            // Frees the string transport even when setValue fails, so a failed write does not keep
            // the copied text allocated.
            realmValue.free()
            }
        }
    }

    /**
     * Writes the STRING column names[4]. The unmanaged branch only assigns posterPath and performs
     * no validity check.
     */
    fun setPosterPath(d1: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            posterPath = d1
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[4].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            // A null argument clears the column; a string is passed through stringTransport.
            val value: realm_value_t = when (d1) {

                null -> realmValue.nullTransport().value

                else -> {
                    realmValue.stringTransport(d1).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes column names[5]. The parameter is a non-null Long, so the managed branch never builds
     * a null transport, and a value such as 1700000000000 is written through longTransport.
     */
    fun setRuntime(runtime: Long) {
        val reference = schemaAccessor
        if (reference == null) {
            this.runtime = runtime
        } else {
            val boxed: Any = runtime
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[5].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            // The allocator is created only after the guard passes, so a rejected primary-key
            // write allocates nothing.
            val realmValue = JvmMemTrackingAllocator()
            try {
            val isString = boxed is String
            val nObjectPointer = reference.objectPointer
            val value: realm_value_t = if (isString) {
                realmValue.stringTransport(boxed as String).value
            } else if (boxed is ByteArray) {
                realmValue.byteArrayTransport(boxed).value
            } else {
                realmValue.longTransport(boxed as Long).value
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes the STRING column names[6]. Null clears it and any string replaces it.
     */
    fun setBackdropPath(g: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            backdropPath = g
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[6].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            // The conversion happens inside try, so even a failure here reaches the free in
            // finally.
            val value: realm_value_t = when (g) {

                null -> realmValue.nullTransport().value

                else -> {
                    realmValue.stringTransport(g).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes the STRING column names[7]. It uses the same guard and the same allocate, write, free
     * sequence as the other string setters.
     */
    fun setHomepage(r: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            homepage = r
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[7].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val value: realm_value_t = when (r) {

                null -> realmValue.nullTransport().value

                else -> {
                    realmValue.stringTransport(r).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes the STRING column names[8]. A null argument stores null rather than an empty string.
     */
    fun setImdbId(x: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            imdbId = x
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[8].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val value: realm_value_t = when (x) {

                null -> realmValue.nullTransport().value

                else -> {
                    realmValue.stringTransport(x).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes column names[9], declared DOUBLE in the schema. A non-null rating such as 7.5 ends in
     * doubleTransport and is stored as 7.5; null is written as a null transport.
     */
    fun setRating(y: Double?) {
        val reference = schemaAccessor
        if (reference == null) {
            rating = y
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[9].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val input: Any? = y
            val value: realm_value_t = when (input) {

                null -> realmValue.nullTransport().value
                is String -> {
                    realmValue.stringTransport(input).value
                }
                is ByteArray -> {
                    realmValue.byteArrayTransport(input).value
                }
                is Long -> {
                    realmValue.longTransport(input).value
                }
                is Boolean -> {
                    realmValue.booleanTransport(input).value
                }
                is RealmObjectInterop -> {
                    realmValue.realmObjectTransport(input).value
                }
                is Float -> {
                    realmValue.floatTransport(input).value
                }
                else -> {
                    realmValue.doubleTransport(y).value
                }
            }
            // The pointer is taken only after the value has been built, just before the write.
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes the INT column names[10]. A value such as 150000000 goes through longTransport, and
     * null clears the column.
     */
    fun setBudget(l: Long?) {
        val reference = schemaAccessor
        if (reference == null) {
            budget = l
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[10].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val input: Any? = l
            val value: realm_value_t = when (input) {

                null -> realmValue.nullTransport().value
                is String -> {
                    realmValue.stringTransport(input).value
                }
                is ByteArray -> {
                    realmValue.byteArrayTransport(input).value
                }
                else -> {
                    realmValue.longTransport(l).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes the INT column names[11], with the same conversion as setBudget: null becomes a null
     * transport and a number becomes a long transport.
     */
    fun setRevenue(l: Long?) {
        val reference = schemaAccessor
        if (reference == null) {
            revenue = l
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[11].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val input: Any? = l
            val value: realm_value_t = when (input) {

                null -> realmValue.nullTransport().value
                is String -> {
                    realmValue.stringTransport(input).value
                }
                is ByteArray -> {
                    realmValue.byteArrayTransport(input).value
                }
                else -> {
                    realmValue.longTransport(l).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes the STRING column names[12] through stringTransport, or stores null for a null
     * argument.
     */
    fun setTagline(s1: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            tagline = s1
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[12].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val value: realm_value_t = when (s1) {

                null -> realmValue.nullTransport().value

                else -> {
                    realmValue.stringTransport(s1).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes the STRING column names[13]. Managed writes never touch the status backing field.
     */
    fun setStatus(s1: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            status = s1
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[13].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val value: realm_value_t = when (s1) {

                null -> realmValue.nullTransport().value

                else -> {
                    realmValue.stringTransport(s1).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes the STRING column names[14]. Managed writes never touch the originalLanguage backing
     * field.
     */
    fun setOriginalLanguage(s1: String?) {
        val reference = schemaAccessor
        if (reference == null) {
            originalLanguage = s1
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[14].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val value: realm_value_t = when (s1) {

                null -> realmValue.nullTransport().value

                else -> {
                    realmValue.stringTransport(s1).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes the BOOL column names[15]. true goes through booleanTransport(true), and null clears
     * the column instead of storing false.
     */
    fun setAdult(b1: Boolean?) {
        val reference = schemaAccessor
        if (reference == null) {
            adult = b1
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[15].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val input: Any? = b1
            val value: realm_value_t = when (input) {

                null -> realmValue.nullTransport().value
                is String -> {
                    realmValue.stringTransport(input).value
                }
                is ByteArray -> {
                    realmValue.byteArrayTransport(input).value
                }
                is Long -> {
                    realmValue.longTransport(input).value
                }
                else -> {
                    realmValue.booleanTransport(b1).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes the INT column names[16] with the same null-or-long conversion as setBudget.
     */
    fun setPopularity(l: Long?) {
        val reference = schemaAccessor
        if (reference == null) {
            popularity = l
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[16].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            val nObjectPointer = reference.objectPointer
            val input: Any? = l
            val value: realm_value_t = when (input) {

                null -> realmValue.nullTransport().value
                is String -> {
                    realmValue.stringTransport(input).value
                }
                is ByteArray -> {
                    realmValue.byteArrayTransport(input).value
                }
                else -> {
                    realmValue.longTransport(l).value
                }
            }
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Writes column names[1], which the companion schema names as primary key. On a managed object
     * whose metadata lists that column as primary key, the guard throws before anything is
     * written, so only the unmanaged branch changes title.
     */
    fun setTitle(a1: String) {
        val reference = schemaAccessor
        if (reference == null) {
            title = a1
        } else {
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(names[1].toString()).key
            val classInfo = reference.metadata
            val primaryKey: Property? = classInfo.primaryKeyProperty
            val pkColumn = if (primaryKey != null) primaryKey.key else null
            // the primary key of a managed object cannot be changed
            if (pkColumn != null && columnKey == pkColumn) {
                val property: Property = classInfo[pkColumn]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(names[17].toString()).append(reference.className).append('.'),
                        property.name,
                        '\''
                    )
                )
            }
            val realmValue = JvmMemTrackingAllocator()
            try {
            // Unlike the other setters, this one converts the value before fetching the pointer.
            // Both steps sit inside try, so the allocator is freed if either one fails.
            val value: realm_value_t = realmValue.stringTransport(a1).value
            val nObjectPointer = reference.objectPointer
            val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
            RealmQueries.setValue(
                pointer,
                columnKey,
                value,
                false
            )
            } finally {
            realmValue.free()
            }
        }
    }

    /**
     * Realm's hook for attaching or detaching the native reference, backed directly by
     * schemaAccessor. Assigning a non-null reference switches every accessor to the native path.
     * Assigning null switches them back to the backing fields, which still hold whatever they held
     * before the object was managed.
     */
    final override var io_realm_kotlin_objectReference: RealmObjectReference?
        set(reference) {
        schemaAccessor = reference
    }

        get() {
        return schemaAccessor
    }

    /**
     * In the managed case this reads column names[5] through readStored. Because the Kotlin type
     * is a non-null Long, the !! turns a null column into a NullPointerException; a stored 42
     * returns 42.
     */
    fun getRuntime(): Long {
        val reference = schemaAccessor ?: return runtime
        return readStored(reference, names[5])?.integer!!
    }

    /**
     * Reads column names[16] through readStored and returns null for a null column, without the !!
     * that getRuntime applies.
     */
    fun getPopularity(): Long? {
        val reference = schemaAccessor ?: return popularity
        return readStored(reference, names[16])?.integer
    }

    // Reads a stored value of the managed object; null when the stored value is null.
    private fun readStored(reference: RealmObjectReference, name: String): realm_value_t? {
        // Resolves the column key by name on every call and throws when metadata has no property
        // with that name, as the inline getters do.
        val columnKey = reference.metadata.getOrThrow(name).key
        val nObjectPointer = reference.objectPointer
        // Uses the same names[18] argument as the inline getters, so all managed reads share that
        // slot.
        val cValue = RealmQueries.newValue(nObjectPointer, names[18])
        val pointer = (nObjectPointer as LongPointerWrapper<*>).ptr
        // The type code decides nullness before the caller picks a typed member such as integer.
        val isNull = RealmQueries.readValueType(cValue, pointer, columnKey, cValue) ==
            ValueType.RLM_TYPE_NULL.nativeValue
        return if (isNull) null else cValue
    }

    // The stored properties, as Realm reads and copies them.
    var internal_movie_id: String
        get() = getTitle()!!
        set(value) = setTitle(value)

    /**
     * Delegates to getTmdbId and setTmdbId on column names[2]. propertyMap exposes it under that
     * name, so reflective access goes through the same managed or unmanaged switch.
     */
    var tmdb_id: Long?
        get() = getTmdbId()
        set(value) = setTmdbId(value)

    /**
     * Delegates to the overview pair on column names[3]; it is both read and written through those
     * methods.
     */
    var name: String?
        get() = getOverview()
        set(value) = setOverview(value)

    /**
     * Delegates to the posterPath pair on column names[4].
     */
    var tmdb_name: String?
        get() = getPosterPath()
        set(value) = setPosterPath(value)

    /**
     * Delegates to the runtime pair on column names[5]. Its type is a non-null Long, so reading a
     * managed null throws through getRuntime's !!.
     */
    var download_date: Long
        get() = getRuntime()
        set(value) = setRuntime(value)

    /**
     * Delegates to the backdropPath pair on column names[6].
     */
    var backdrop: String?
        get() = getBackdropPath()
        set(value) = setBackdropPath(value)

    /**
     * Delegates to the homepage pair on column names[7].
     */
    var cover: String?
        get() = getHomepage()
        set(value) = setHomepage(value)

    /**
     * Delegates to the imdbId pair on column names[8].
     */
    var logo: String?
        get() = getImdbId()
        set(value) = setImdbId(value)

    /**
     * Delegates to the rating pair on the DOUBLE column names[9].
     */
    var rating_value: Double?
        get() = getRating()
        set(value) = setRating(value)

    /**
     * Delegates to the budget pair on the INT column names[10]; a null column reads as null.
     */
    var release_date_epoch_milliseconds: Long?
        get() = getBudget()
        set(value) = setBudget(value)

    /**
     * Delegates to the revenue pair on the INT column names[11].
     */
    var duration_in_milliseconds: Long?
        get() = getRevenue()
        set(value) = setRevenue(value)

    /**
     * Delegates to the tagline pair on column names[12].
     */
    var long_description: String?
        get() = getTagline()
        set(value) = setTagline(value)

    /**
     * Delegates to the status pair on column names[13].
     */
    var short_description: String?
        get() = getStatus()
        set(value) = setStatus(value)

    /**
     * Delegates to the originalLanguage pair on column names[14].
     */
    var trailer: String?
        get() = getOriginalLanguage()
        set(value) = setOriginalLanguage(value)

    /**
     * Delegates to the adult pair on the BOOL column names[15].
     */
    var bad_metadata: Boolean?
        get() = getAdult()
        set(value) = setAdult(value)

    /**
     * Delegates to the popularity pair on the INT column names[16], which getPopularity reads
     * through readStored.
     */
    var last_metadata_fetch: Long?
        get() = getPopularity()
        set(value) = setPopularity(value)

    /**
     * Static description Realm uses for this class: class name, Kotlin class, primary-key
     * property, class kind, field map and schema. Its fields are computed once, when the companion
     * object is initialized.
     */
    companion object : RealmObjectCompanion {
        // Slot table shared by every instance through the companion. Slot 0 is the class name,
        // slots 1 to 16 are the columns in schema order, slot 17 starts the primary-key error
        // message, and slot 18 is passed to RealmQueries.newValue. The accessors depend on these
        // positions, so reordering entries changes which column each method reads.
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

        // Reported as io_realm_kotlin_className. The schema reads the same encoded entry from
        // CompanionNames.names[0].
        @JvmField
        val className: String = names[0].toString()

        // Reported as io_realm_kotlin_class.
        @JvmField
        val kClass: RealmClassRef<RealmMovieDetails> = RealmMovieDetails::class

        // Property reference reported as the primary key. It points at internal_movie_id, whose
        // column names[1] is also the primaryKeyName passed to ClassInfo.
        @JvmField
        val mediator: ObjectFactory<RealmMovieDetails, String> = RealmMovieDetails::internal_movie_id

        // Reported as io_realm_kotlin_classKind. STANDARD marks this as an ordinary top-level
        // class rather than an embedded or asymmetric one.
        @JvmField
        val cacheMode: CacheMode = CacheMode.STANDARD

        // Maps each column name in slots 1 to 16 to its delegating property, 16 entries in schema
        // order. The trailing index comments count from 0, one below the names slot. mapOf keeps
        // insertion order when iterated.
        @JvmField
        val propertyMap: Map<Any?, Any> = mapOf<Any?, Any>(
                names[1].toString() to RealmMovieDetails::internal_movie_id , // index 0
                names[2].toString() to RealmMovieDetails::tmdb_id , // index 1
                names[3].toString() to RealmMovieDetails::name , // index 2
                names[4].toString() to RealmMovieDetails::tmdb_name , // index 3
                names[5].toString() to RealmMovieDetails::download_date , // index 4
                names[6].toString() to RealmMovieDetails::backdrop , // index 5
                names[7].toString() to RealmMovieDetails::cover , // index 6
                names[8].toString() to RealmMovieDetails::logo , // index 7
                names[9].toString() to RealmMovieDetails::rating_value , // index 8
                names[10].toString() to RealmMovieDetails::release_date_epoch_milliseconds , // index 9
                names[11].toString() to RealmMovieDetails::duration_in_milliseconds , // index 10
                names[12].toString() to RealmMovieDetails::long_description , // index 11
                names[13].toString() to RealmMovieDetails::short_description , // index 12
                names[14].toString() to RealmMovieDetails::trailer , // index 13
                names[15].toString() to RealmMovieDetails::bad_metadata , // index 14
                names[16].toString() to RealmMovieDetails::last_metadata_fetch // index 15
            )

        // Each override below returns a value precomputed in the companion, except
        // io_realm_kotlin_newInstance.
        override val io_realm_kotlin_className: String get() = className
        // Returns a new unmanaged instance with default field values and a null schemaAccessor.
        override fun io_realm_kotlin_newInstance(): Any = RealmMovieDetails()
        override val io_realm_kotlin_class: RealmClassRef<out TypedRealmObject> get() = kClass
        override val io_realm_kotlin_primaryKey: ObjectFactory<*, *> get() = mediator
        // The cast is unchecked because of type erasure. A mismatched entry would fail only where
        // a value is used, not here.
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields get() = propertyMap as Map<String, KProperty1<BaseRealmObject, Any?>>
        override val io_realm_kotlin_classKind: CacheMode get() = cacheMode
        // Builds the schema from CompanionNames rather than names. Both arrays hold identical
        // encoded entries in slots 0 to 16, so slot i names the same property in both.
        override fun io_realm_kotlin_schema(): SchemaDefinition {
            val schemaClassName = CompanionNames.names[0].toString()
            val primaryKeyName = CompanionNames.names[1].toString()
            // No real class key is supplied at this point; INVALID_CLASS_KEY goes into ClassInfo.
            val classKey = io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
            // 16L equals the number of PropertyBuilder entries below, so adding or removing a
            // property means changing both.
            val classSchema = ClassInfo(schemaClassName, primaryKeyName, 16L, 0L, classKey, 0)
            // Each entry passes a name, a type, no collection, no link target and three flags, in
            // the same order as propertyMap. The first flag is false only for names[1] and
            // names[5], the two properties with non-null Kotlin accessors. The second is true only
            // for names[1], the primaryKeyName. The third is true only for names[2]. Types are INT
            // for slots 2, 5, 10, 11 and 16, DOUBLE for 9, BOOL for 15 and STRING for the rest,
            // matching the buffer member each getter reads.
            return SchemaDefinition(
                classSchema,
                listOf(
                    *arrayOf(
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

    /**
     * Name table for io_realm_kotlin_schema. As a Kotlin object it is initialized on first access,
     * so its decoding runs when the schema is first requested rather than together with the
     * companion.
     */
    private object CompanionNames {
        /**
         * Holds the same 17 encoded entries as names[0] to names[16], so any change to a slot in
         * names must be repeated here to keep the schema and the accessors aligned.
         */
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
