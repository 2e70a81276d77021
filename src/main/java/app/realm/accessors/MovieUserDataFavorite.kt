/*
 * Property reference for the embedded favoriteData object of RealmMovieUserData; get returns
 * getFavoriteData() with no native call. set assigns the favoriteData field when realmReference is
 * null. Otherwise it verifies the reference and looks up the favoriteData column. A non-null
 * RealmFavorite goes to f_2.g as a managed object built over the pointer from realm_set_embedded,
 * while null goes to f_2.D with a fresh realm_value_t.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import com.bumptech.glide.f_2
import fr.selleren.realmdb.migration.RealmFavorite
import fr.selleren.realmdb.migration.RealmMovieUserData
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.m_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl
import realmfactory.ManagedObjectFactory
import realmpolicy.UpdatePolicy

object MovieUserDataFavorite : MutablePropertyReference1Impl(
    RealmMovieUserData::class.java,
    "favoriteData",
    "getFavoriteData()Lfr/selleren/realmdb/migration/RealmFavorite;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMovieUserData).getFavoriteData()
    }

    override fun set(receiver: Any?, value: Any?) {
        val userData = receiver as RealmMovieUserData
        // The cast is to RealmFavorite?, so null is accepted and selects the f_2.D path below.
        val realmFavorite = value as RealmFavorite?
        val realmReference = userData.realmReference
        if (realmReference == null) {
            userData.favoriteData = realmFavorite
        } else {
            // UpdatePolicy.ALL and a new empty cache are created on every managed set, so set
            // calls share no state through them.
            val updatePolicy = UpdatePolicy.ALL
            val cache = LinkedHashMap<Any, Any>()
            realmReference.verify()
            val columnKey = realmReference.classInfo.getProperty("favoriteData").columnKey
            if (realmFavorite != null) {
                val objectPointer = realmReference.objectPointer
                val ptr = (objectPointer as LongPointerWrapper<*>).ptr
                // realm_set_embedded returns a raw pointer for the embedded object in this column.
                // It is wrapped in LongPointerWrapper so ManagedObjectFactory can build an object
                // of realmFavorite's runtime class, using the owner's descriptor and realm type.
                val embeddedPointer = realmcJNI.realm_set_embedded(ptr, columnKey)
                f_2.g(
                    ManagedObjectFactory.createManagedObject(
                        LongPointerWrapper(embeddedPointer),
                        realmFavorite::class,
                        realmReference.realmDescriptor,
                        realmReference.realmType
                    ),
                    realmFavorite,
                    updatePolicy,
                    cache
                )
            } else {
                // The allocator is created before f_2.D runs, and its a list is walked only after
                // f_2.D returns.
                val allocator = m_2(0)
                val nullValue = realm_value_t()
                // m(0) is called on the value before it is passed along with the reference and
                // column key.
                nullValue.m(0)
                // The list that map returns is discarded; map is used only for its cleanup calls.
                f_2.D(realmReference, columnKey, nullValue)
                // Release every native value tracked by the allocator
                allocator.a.map { trackedValue ->
                    realmcJNI.realm_value_t_cleanup(realm_value_t.b(trackedValue), trackedValue)
                }
            }
        }
    }
}
