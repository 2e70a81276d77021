/*
 * Reflective accessor for the categories list of RealmChannel: get hands back the property as it
 * stands, and f replaces its contents. When the channel has no managed object, f keeps the given
 * list in the backing field. When it has one, f looks up the stored list through the object's
 * class info and refills it through that list's adapter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import base.RealmList
import base.RealmObjectBase
import cache.CacheMode
import fr.selleren.realmdb.migration.RealmChannel
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass
import policy.UpdatePolicy
import runtime.CollectionType
import runtime.ManagedList
import runtime.RealmObjectCompanion
import runtime.RealmObjectReference
import util.CollectionUtils

object ChannelCategoriesAccessor : kotlin.jvm.internal.n_2(RealmChannel::class.java, "categories", "getCategories()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmChannel).categories
    }
    /**
     * A channel with no managed object keeps the passed list reference in categoriesValue, and
     * none of its elements are read.
     */
    override fun f(receiver: Any?, value: Any?) {
        val channel: RealmChannel = receiver as RealmChannel
        val list: RealmList<*> = value as RealmList<*>
        val objectReference: RealmObjectReference? = channel.managedObject
        if (objectReference == null) {
            channel.categoriesValue = list
            return
        }
        val updatePolicy: UpdatePolicy = UpdatePolicy.ALL
        val linkedHashMap = LinkedHashMap<Any?, Any?>()
        val elementClass: KClass<*> = Long::class
        val realmObjectCompanion: RealmObjectCompanion? = CollectionUtils.getCompanion(elementClass)
        // The element kind comes from the companion looked up for Long. With no companion, it is
        // REALM_ANY only if the class is RealmObjectBase and PRIMITIVE otherwise. With a
        // companion, an EMBEDDED cache mode gives EMBEDDED_OBJECT and any other mode gives
        // REALM_OBJECT.
        val elementType: CollectionType = if (realmObjectCompanion == null)
            if (elementClass == RealmObjectBase::class)
                CollectionType.REALM_ANY
            else
                CollectionType.PRIMITIVE
        else if (realmObjectCompanion.cacheMode === CacheMode.EMBEDDED)
            CollectionType.EMBEDDED_OBJECT
        else
            CollectionType.REALM_OBJECT
        val collection = com.bumptech.glide.f_2.r(
            objectReference,
            objectReference.classInfo.getPropertyInfo("categories"),
            elementClass,
            elementType
        )
        // Assigning the same managed list to itself is a no-op
        if (list is ManagedList<*>) {
            // This identity check has to come before clear. If both pointers refer to the same
            // stored list, clearing it would also empty the source before insert reads from it.
            if (realmcJNI.realm_equals(
                    (collection.pointer as LongPointerWrapper).ptr,
                    (list.pointer as LongPointerWrapper).ptr
                )
            ) {
                return
            }
        }
        collection.clear()
        // The insert position is size() read after clear, so stored [1, 2, 3] assigned [4, 5] ends
        // up as [4, 5]. A new empty map and UpdatePolicy.ALL are passed on every call.
        collection.adapter.insert(collection.size(), list, updatePolicy, linkedHashMap)
    }
}
