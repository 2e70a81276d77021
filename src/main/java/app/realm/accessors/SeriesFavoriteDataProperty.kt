/*
 * Gives reflective get and set access to RealmSeriesUserData's favoriteData, an embedded
 * RealmFavorite. On a managed object, a non-null value makes realm_set_embedded create the
 * embedded object in the column. ManagedObjectFactory wraps it, and it then receives the unmanaged
 * value's data. Null is written as a native value struct instead. Unmanaged objects only set the
 * field.
 */
package app.realm.accessors

import factory.ManagedObjectFactory
import fr.selleren.realmdb.migration.RealmFavorite
import fr.selleren.realmdb.migration.RealmSeriesUserData
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import objects.ObjectReference
import policy.UpdatePolicy

object SeriesFavoriteDataProperty :
    kotlin.jvm.internal.n_2(
        RealmSeriesUserData::class.java,
        "favoriteData",
        "getFavoriteData()Lfr/selleren/realmdb/migration/RealmFavorite;",
    ) {
    override operator fun get(`$this`: Any?): Any? = (`$this` as RealmSeriesUserData).getFavoriteData()

    override fun f(
        `$this`: Any?,
        value: Any?,
    ) {
        val realmObject = (`$this` as RealmSeriesUserData)
        // Null or a RealmFavorite passes; anything else throws ClassCastException before the
        // object is touched.
        val typedValue = value as RealmFavorite?
        val realmReference = realmObject.objectReference

        if (realmReference == null) {
            realmObject.favoriteData = typedValue
        } else {
            run {
                val childObject = typedValue
                // ALL is the policy passed on with the new embedded object, together with a cache
                // map made fresh on each call, so no mapping carries over between writes.
                val updatePolicy = UpdatePolicy.ALL
                val cache = mutableMapOf<ObjectReference<*>, ObjectReference<*>>()
                realmReference.checkValid()
                // The key is taken straight from propertyByName; there is no primary-key test on
                // this path, unlike the scalar setters.
                val property = realmReference.metadata.propertyByName("favoriteData")
                val key = property.key
                if (childObject != null) {
                    val pointer = realmReference.objectPointer
                    val result = realmcJNI.realm_set_embedded((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key)

                    // Embedded object created in place, then filled from the unmanaged instance
                    val innerManaged = ManagedObjectFactory.createManagedObject(
                        LongPointerWrapper(result),
                        childObject::class,
                        realmReference.mediator,
                        realmReference.owner,
                    )
                    com.bumptech.glide.f_2.g(innerManaged, childObject, updatePolicy, cache)
                } else {
                    val scope = io.realm.kotlin.internal.interop.m_2(0)
                    val realmValue = realm_value_t()
                    realmValue.m(0)

                    com.bumptech.glide.f_2.D(realmReference, key, realmValue)

                    // Each entry gathered in the scope gets realm_value_t_cleanup once the write
                    // call above has returned.
                    scope.a.map { realmcJNI.realm_value_t_cleanup(realm_value_t.b(it), it) }
                }
            }
        }
    }
}
