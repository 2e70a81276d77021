/*
 * Sets and gets the `favoriteData` of a RealmChannelUserData, a RealmFavorite stored natively as
 * an embedded object. Without a realmObject, the setter assigns the favorite field. With one, a
 * non-null favorite gets a fresh embedded object from realm_set_embedded, which is wrapped by
 * ManagedObjectFactory and passed to `f_2.g` together with the unmanaged value. A null favorite
 * instead goes to `f_2.D` with a realm_value_t built by `m(0)`. Reads always delegate to
 * `getFavoriteData()`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannelUserData
import fr.selleren.realmdb.migration.RealmFavorite

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.m_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

import app.realm.ManagedObjectFactory
import com.bumptech.glide.f_2
import ge.e_2
import java.util.LinkedHashMap

/** Property reference for [RealmChannelUserData] `favoriteData`; a managed value is stored as an embedded object. */
object ChannelUserFavoriteAccessor : kotlin.jvm.internal.n_2(RealmChannelUserData::class.java, "favoriteData", "getFavoriteData()Lfr/selleren/realmdb/migration/RealmFavorite;") {

    override fun f(receiver: Any?, value: Any?) {
        val receiver = receiver as RealmChannelUserData
        val value = value as RealmFavorite?
        val realmReference = receiver.realmObject
        // Unmanaged user data keeps the RealmFavorite reference directly in favorite.
        if (realmReference == null) {
            receiver.favorite = value
        } else {
            // A fresh, empty LinkedHashMap is created on every managed write and handed to `f_2.g`
            // alongside `e_2.ALL`.
            val map: e_2 = e_2.ALL
            val map2: MutableMap<Any, Any> = LinkedHashMap()
            realmReference.a()
            // Unlike the scalar accessors, this setter makes no primary key check and takes the
            // column key from ClassInfo `g`.
            val propertyKey: Long = realmReference.g.b("favoriteData").c
            if (value != null) {
                val obj = realmReference.e
                val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                val nullableByte: Int = o0_2.a
                // realm_set_embedded returns a pointer to a new embedded object in this column. It
                // is wrapped in a LongPointerWrapper and turned into a managed object of the same
                // class as the given favorite.
                val embedded: Long = realmcJNI.realm_set_embedded(ptr, propertyKey)
                f_2.g(
                    ManagedObjectFactory.createManagedObject(
                        LongPointerWrapper(embedded),
                        value::class,
                        realmReference.d,
                        realmReference.c
                    ),
                    value,
                    map,
                    map2,
                )
            } else {
                // The null path builds an m_2 list of size 0 and a realm_value_t set through
                // `m(0)`, then passes the value to `f_2.D` with the object reference and the
                // column key.
                val realmValueList = m_2(0)
                val value = realm_value_t()
                value.m(0)
                f_2.D(realmReference, propertyKey, value)
                // Release every native value the list tracked
                val m: Iterator<realm_value_t> = realmValueList.a.iterator()
                while (m.hasNext()) {
                    val element: realm_value_t = m.next()
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_value_t_cleanup(realm_value_t.b(element), element)
                }
            }
        }
    }

    /**
     * Delegates to `getFavoriteData()` whether or not the object is managed.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmChannelUserData).getFavoriteData()
    }
}
