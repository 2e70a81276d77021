/*
 * A kotlinx.serialization decoder base in which one object serves as both Decoder and
 * CompositeDecoder. Every indexed element read drops the descriptor and index and calls the
 * matching plain read, and beginStructure and decodeInline hand back the same object, so nested
 * values are read from one flat sequence. Subclasses must supply the four integer reads; string,
 * floating-point, char, boolean and enum reads go through decodeValue, which by default throws.
 * The companion holds unrelated static helpers: byte-range checks, drawable-to-bitmap conversion,
 * Realm property descriptions, saved-state handles for view models and a lock-free segment list
 * walk. enableSavedStateHandles2 has to run on an owner before createSavedStateHandle2 can serve
 * it.
 */
package app.tv.toast

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandleAttacher
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.savedstate.SavedStateRegistryOwner
import ie.c1_2
import ie.h2_2
import ie.j1_2
import ie.s1_2
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.internal.interop.e_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.u_2
import java.io.Serializable
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class PropertyBuilder : Decoder, CompositeDecoder {
    /**
     * Returns no index: it ends by throwing, first through decodeValue and otherwise with a
     * NullPointerException. decodeBoolean, decodeChar, decodeString, decodeFloat and decodeDouble
     * have the same shape, so only a subclass override of them yields values.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        decodeValue()
        throw NullPointerException()
    }

    override fun y() {
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        decodeString()

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        decodeInt()

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Returns this object rather than a child decoder, so structure reads share this decoder's
     * position and endStructure has nothing to close.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder =
        this

    override fun decodeInline(descriptor: SerialDescriptor): Decoder =
        this

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double =
        decodeDouble()

    override fun decodeBoolean(): Boolean {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Always reports a value as present, so nullable fields are read as non-null values, and
     * decodeNull below is reached only if a deserializer calls it directly.
     */
    override fun decodeNotNullMark(): Boolean =
        true

    override fun decodeChar(): Char {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeNull(): Nothing? =
        null

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
        decodeBoolean()

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char =
        decodeChar()

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte =
        decodeByte()

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
        decodeLong()

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float =
        decodeFloat()

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short =
        decodeShort()

    /**
     * The descriptor, index and previousValue are ignored: each element is decoded fresh from the
     * next value, with no merging into a previous one.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T =
        decodeSerializableValue(deserializer)

    override fun decodeString(): String {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeFloat(): Float {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeDouble(): Double {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Default for the reads that have no typed implementation here; the message names the runtime
     * class of the subclass.
     */
    open fun decodeValue() {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * The integer-family reads have no default and each subclass must provide them; the element
     * versions above route to these.
     */
    abstract override fun decodeShort(): Short

    abstract override fun decodeLong(): Long

    abstract override fun decodeInt(): Int

    abstract override fun decodeByte(): Byte

    companion object {
        @JvmField
        var instance: yh.d1_2? = null

        /**
         * Each key is its own anonymous object with no equals of its own, so CreationExtras
         * lookups match by identity and callers must put and get with these same instances;
         * createSavedStateHandle2 reads the first three.
         */
        @JvmField
        val savedStateRegistryOwnerKey: CreationExtras.Key<SavedStateRegistryOwner> =
            object : CreationExtras.Key<SavedStateRegistryOwner> {}

        @JvmField
        val viewModelStoreOwnerKey: CreationExtras.Key<ViewModelStoreOwner> =
            object : CreationExtras.Key<ViewModelStoreOwner> {}

        @JvmField
        val defaultArgsKey: CreationExtras.Key<Bundle> =
            object : CreationExtras.Key<Bundle> {}

        /**
         * Sentinel compared by reference (===) in findSegment; a segment's next slot holding this
         * value makes the walk stop and return it.
         */
        @JvmField
        val CLOSED = k3.a_2("CLOSED", 12, 0)

        @JvmField
        val defaultInstance = fj.e_2()

        @JvmField
        val firstExtrasKey: CreationExtras.Key<Any> = object : CreationExtras.Key<Any> {}

        @JvmField
        val secondExtrasKey: CreationExtras.Key<Any> = object : CreationExtras.Key<Any> {}

        @JvmField
        val thirdExtrasKey: CreationExtras.Key<Any> = object : CreationExtras.Key<Any> {}

        @JvmField
        val fourthExtrasKey: CreationExtras.Key<Any> = object : CreationExtras.Key<Any> {}

        @JvmField
        val fifthExtrasKey: CreationExtras.Key<Any> = object : CreationExtras.Key<Any> {}

        @JvmField
        val channelCounts = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

        @JvmField
        val sampleRates = intArrayOf(
            -1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1
        )

        @JvmField
        val bitrates = intArrayOf(
            64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536,
            1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680
        )

        /**
         * Copies every entry of the builder into the receiver by calling c(key, values) once per
         * key, in the set's iteration order; because the cast is unchecked, a set of another
         * element type fails only when an entry is read.
         */
        @JvmStatic
        fun vd.t_2.appendAll(builder: vd.s) {
            @Suppress("UNCHECKED_CAST")
            for (entry in builder.a() as Set<Map.Entry<String, List<String>>>) {
                c(entry.key, entry.value)
            }
        }

        /**
         * No bounds checks are made here: the caller must ensure aOffset + byteCount and bOffset +
         * byteCount fit their arrays, or indexing throws ArrayIndexOutOfBoundsException. A
         * byteCount of 0 or less returns true without reading.
         */
        @JvmStatic
        fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun String.caseInsensitive(): vd.f_2 =
            vd.f_2(this)

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing offset and byteCount gives a negative result when either one is negative, so
            // one test covers both signs; once offset is known to be at most size, size - offset
            // cannot overflow, unlike offset + byteCount. Example: size 10, offset 4, byteCount 7
            // leaves 6 < 7 and throws.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * Renders a drawable into a bitmap whose config is the requested one, or ARGB_8888 when
         * config is null or yh.c0_2.J accepts it, and whose size is the drawable's size times the
         * factor from yh.c0_2.n. When cf.f_2.D0(size) holds, the source's own width and height
         * stand as the target; otherwise j3.g_2.e turns size.a and size.b into target dimensions
         * using the given scale.
         */
        @JvmStatic
        fun convertToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: g3.h_2,
            scale: g3.g_2,
            allowInexactSize: Boolean
        ): Bitmap {
            // A bitmap drawable is returned as it is when its config and size already fit
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // Reuse needs the same resolved config and either allowInexactSize or a factor of
                // exactly 1.0, which leaves the size unchanged; otherwise even a BitmapDrawable is
                // redrawn into a new bitmap below.
                if (bitmap.config == (if (config != null && !yh.c0_2.J(config)) config else Bitmap.Config.ARGB_8888) &&
                    (allowInexactSize || yh.c0_2.n(
                        bitmap.width,
                        bitmap.height,
                        if (cf.f_2.D0(size)) bitmap.width else j3.g_2.e(size.a, scale),
                        if (cf.f_2.D0(size)) bitmap.height else j3.g_2.e(size.b, scale),
                        scale
                    ) == 1.0)
                ) {
                    return bitmap
                }
            }
            val safeDrawable = drawable.mutate()
            // A BitmapDrawable is measured by its bitmap's pixel dimensions; other drawables are
            // measured by their intrinsic size.
            var width = (safeDrawable as? BitmapDrawable)?.bitmap?.width ?: safeDrawable.intrinsicWidth
            // Drawables without an intrinsic size, such as a plain color, report -1, so a
            // non-positive width or height falls back to 512 pixels.
            if (width <= 0) {
                width = 512
            }
            var height = (safeDrawable as? BitmapDrawable)?.bitmap?.height ?: safeDrawable.intrinsicHeight
            if (height <= 0) {
                height = 512
            }
            val multiplier = yh.c0_2.n(
                width,
                height,
                if (cf.f_2.D0(size)) width else j3.g_2.e(size.a, scale),
                if (cf.f_2.D0(size)) height else j3.g_2.e(size.b, scale),
                scale
            )
            // Both sides use the same factor, so the aspect ratio is kept up to rounding: a 512 by
            // 300 source with a factor of 0.5 gives a 256 by 150 bitmap.
            val bitmapWidth = (width * multiplier).roundToInt()
            val bitmapHeight = (multiplier * height).roundToInt()
            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config == null || yh.c0_2.J(config)) Bitmap.Config.ARGB_8888 else config
            )
            // The drawable's bounds are saved, set to cover the whole bitmap for drawing, and then
            // restored, so the caller's drawable keeps its original bounds after the call.
            val bounds = safeDrawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            safeDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            safeDrawable.draw(Canvas(bitmap))
            safeDrawable.setBounds(left, top, right, bottom)
            return bitmap
        }

        /**
         * Class equality picks the mapping. Several source classes share a target: c1_2 and we.c_2
         * both map to mj.g0_2, and he.a_2, je.e_2 and DynamicMutableRealmObject all map to we.a_2.
         * Any class not listed comes back unchanged.
         */
        @JvmStatic
        fun remapClass(clazz: KClass<*>): KClass<*> =
            when (clazz) {
                c1_2::class -> mj.g0_2::class
                we.c_2::class -> mj.g0_2::class
                h2_2::class -> we.l_2::class
                s1_2::class -> we.g_2::class
                he.a_2::class,
                je.e_2::class,
                DynamicMutableRealmObject::class -> we.a_2::class
                j1_2::class -> we.e_2::class
                else -> clazz
            }

        /**
         * Builds a property description for the Realm interop layer. When linkTarget is given, it
         * must resolve through q2.h_2.d1 to a value whose a() is non-null; otherwise error throws
         * IllegalStateException naming the class.
         */
        @JvmStatic
        fun createPropertyInfo(
            name: String,
            type: u_2,
            collectionType: e_2,
            linkTarget: KClass<*>?,
            isNullable: Boolean,
            isPrimaryKey: Boolean,
            isIndexed: Boolean
        ): r_2 {
            val linkTargetName: String? =
                linkTarget?.let {
                    (q2.h_2.d1(it) ?: error("Could not find RealmObjectCompanion for: ${it.qualifiedName}"))
                        .a() ?: error("Could not find RealmObjectCompanion for: ${it.qualifiedName}")
                }
            // Flag bits: 1 nullable, 2 primary key, 4 indexed
            val flags = (if (isPrimaryKey) 2 else 0) or (if (isNullable) 1 else 0) or (if (isIndexed) 4 else 0)
            // Flags example: a nullable, indexed property that is not a primary key gives 1 or 4 =
            // 5, and a primary key alone gives 2. A null linkTarget leaves the link target name
            // empty.
            return r_2(
                name,
                "",
                type,
                collectionType,
                linkTargetName ?: "",
                "",
                (io.realm.kotlin.internal.interop.y_2.b.value as io.realm.kotlin.internal.interop.s).a,
                flags
            )
        }

        /**
         * Returns one SavedStateHandle per VIEW_MODEL_KEY value for a view model store owner. A
         * cached handle is reused; otherwise a new one is built from whatever state was saved
         * under that key, with defaultArgs as its defaults. A missing owner extra or key extra
         * throws IllegalArgumentException, while defaultArgs may be absent.
         */
        @JvmStatic
        fun createSavedStateHandle2(extras: CreationExtras): SavedStateHandle {
            // Get the `SavedStateRegistryOwner`
            val savedStateRegistryOwner =
                extras[savedStateRegistryOwnerKey]
                    ?: throw IllegalArgumentException(
                        "CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`"
                    )
            val viewModelStoreOwner =
                extras[viewModelStoreOwnerKey]
                    ?: throw IllegalArgumentException(
                        "CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`"
                    )
            val defaultArgs: Bundle? = extras[defaultArgsKey]
            val key = extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY]
                ?: throw IllegalArgumentException(
                    "CreationExtras must have a value by `VIEW_MODEL_KEY`"
                )

            // The provider exists only after enableSavedStateHandles2 has registered it on this
            // owner's registry; without that call this fails with IllegalStateException.
            val provider = savedStateRegistryOwner.savedStateRegistry
                .getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") as? SavedStateHandlesProvider
                ?: throw IllegalStateException(
                    "enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")

            // Handles are kept in the owner's SavedStateHandlesVM map, so a second call with the
            // same key returns the same handle for as long as that view model store keeps it.
            val handles = getSavedStateHandlesVM(viewModelStoreOwner).d
            var handle = handles[key]
            if (handle == null) {
                // The provider's restored state is read once, then the part stored under this key is taken out
                if (!provider.b) {
                    provider.c = provider.a.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
                    provider.b = true
                    provider.d.value
                }
                // Each key's saved bundle is handed out once and then removed; when the last key
                // is taken, c is set to null so later calls skip the lookup.
                val restoredState = provider.c?.getBundle(key)
                provider.c?.remove(key)
                if (provider.c?.isEmpty == true) {
                    provider.c = null
                }
                handle = SavedStateHandle.createHandle(restoredState, defaultArgs)
                handles[key] = handle
            }
            return handle
        }

        @JvmStatic
        fun enableSavedStateHandles2(owner: SavedStateRegistryOwner) {
            val currentState = owner.lifecycle.currentState
            // Registration is allowed only while the owner's lifecycle is INITIALIZED or CREATED;
            // any later state fails require with IllegalArgumentException.
            require(currentState == Lifecycle.State.INITIALIZED || currentState == Lifecycle.State.CREATED)
            // Registering only when no provider is under the key makes repeat calls do nothing.
            // The owner must also be a ViewModelStoreOwner, or the cast throws ClassCastException.
            if (owner.savedStateRegistry.getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
                val provider = SavedStateHandlesProvider(owner.savedStateRegistry, owner as ViewModelStoreOwner)
                owner.savedStateRegistry.registerSavedStateProvider(
                    "androidx.lifecycle.internal.SavedStateHandlesProvider",
                    provider
                )
                // The SavedStateHandleAttacher observer is added only together with a newly
                // registered provider, so it is added once per owner.
                owner.lifecycle.addObserver(SavedStateHandleAttacher(provider))
            }
        }

        // Walks the segment list up to the segment with the given id, appending new segments on the way;
        // yields CLOSED once the list is closed
        @JvmStatic
        fun findSegment(start: di.u_2, id: Long, createNewSegment: (Long, di.u_2) -> Any?): Any {
            var current = start
            // The walk continues while the current segment's id is below the target or current.c()
            // is true, so a segment that passes that test is stepped over even when its id
            // matches.
            while (current.c < id || current.c()) {
                val next = di.c_2.a.get(current)
                if (next === CLOSED) {
                    return CLOSED
                }
                var nextSegment = next as di.u_2?
                if (nextSegment == null) {
                    // The new segment gets the next consecutive id (a current id of 7 gives 8) and
                    // is linked only if the next slot still holds null.
                    nextSegment = createNewSegment(current.c + 1L, current) as di.u_2
                    var linked: Boolean
                    while (true) {
                        // The compare-and-set fails if another thread linked a segment first. The
                        // loop retries only while the slot still reads null; once the slot is
                        // non-null, the locally created segment is dropped and the outer loop
                        // reads the slot again.
                        if (di.c_2.a.compareAndSet(current, null, nextSegment)) {
                            linked = true
                            break
                        }
                        if (di.c_2.a.get(current) != null) {
                            linked = false
                            break
                        }
                    }
                    if (!linked) {
                        continue
                    }
                    // After a successful link, d() is called on the current segment when its c()
                    // holds.
                    if (current.c()) {
                        current.d()
                    }
                }
                current = nextSegment
            }
            return current
        }

        /**
         * Calls body once per key with that key's list of values, in the set's iteration order.
         */
        @JvmStatic
        fun forEachEntry(values: vd.r_2, body: (String, List<String>) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            for (entry in values.a() as Set<Map.Entry<String, List<String>>>) {
                body(entry.key, entry.value)
            }
        }

        /**
         * The fixed key means every call for one owner returns the same SavedStateHandlesVM; the
         * initializer factory is used only when the store holds nothing under that key.
         */
        @JvmStatic
        fun getSavedStateHandlesVM(owner: ViewModelStoreOwner): SavedStateHandlesVM {
            val initializers = ArrayList<ViewModelInitializer<*>>()
            initializers.add(ViewModelInitializer(SavedStateHandlesVM::class.java) { SavedStateHandlesVM() })
            val factory = InitializerViewModelFactory(*initializers.toTypedArray())
            return ViewModelProvider(owner, factory)
                .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
        }

        // -1234567890 stands for "not given" and is replaced by the size
        @JvmStatic
        fun fj.j_2.resolveDefaultParameter(position: Int): Int =
            if (position == -1234567890) f() else position

        @JvmStatic
        suspend fun readRemainingBytes(channel: io.ktor.utils.io.y_2): Serializable =
            q2.h_2.a1(r7.a_2.c1(channel))

        @JvmStatic
        fun createEmpty(): vd.g_2 =
            vd.g_2(0)

        // ASCII capitals are shifted directly, other ASCII stays, the rest goes through Character
        @JvmStatic
        fun toLowerCasePreservingASCII(ch: Char): Char =
            when (ch.code) {
                in 65..90 -> (ch.code + 32).toChar()
                in 0..127 -> ch
                else -> Character.toLowerCase(ch)
            }
    }
}
