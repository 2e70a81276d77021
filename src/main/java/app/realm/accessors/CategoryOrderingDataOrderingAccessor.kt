/*
 * Reads and replaces the ordering list of a RealmCategoryOrderingData. When the object has no
 * realmObject, the setter keeps the given list as is. Otherwise it fetches the realm-side list of
 * Long elements for the "ordering" property. It returns early when the incoming list is that same
 * native list, and in every other case clears it and inserts all incoming elements. The getter
 * just returns the object's ordering property.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategoryOrderingData
import ge.UpdatePolicy
import ie.CollectionType
import ie.ManagedRealmList
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import q2.CollectionUtils
import ve.CacheMode
import we.RealmList
import we.RealmObjectBase
import java.util.LinkedHashMap
import kotlin.reflect.KClass

/** Property `RealmCategoryOrderingData.ordering` from [fr.selleren.realmdb.migration.RealmCategoryOrderingData] */
public object CategoryOrderingDataOrderingAccessor : kotlin.jvm.internal.n_2(
    RealmCategoryOrderingData::class.java,
    "ordering",
    "getOrdering()Lio/realm/kotlin/types/RealmList;",
) {
    override fun f(receiver: Any?, value: Any?) {
        val data = receiver as RealmCategoryOrderingData
        val ordering = value as RealmList<*>
        // With no realmObject the list reference goes into unmanagedOrdering as is, and no native
        // call is made.
        val realmObject = data.realmObject
        if (realmObject == null) {
            data.unmanagedOrdering = ordering
        } else {
            val updatePolicy = UpdatePolicy.ALL
            val cache = LinkedHashMap<Any?, Any?>()
            val elementClass: KClass<*> = Long::class
            val companion = CollectionUtils.companionOrNull(elementClass)
            // The element class is fixed to Long. With no companion, the collection type is
            // REALM_ANY for RealmObjectBase and PRIMITIVE for anything else. With a companion, it
            // is EMBEDDED_OBJECT when the class kind is EMBEDDED and REALM_OBJECT otherwise.
            val elementType = if (companion == null) {
                if (elementClass == RealmObjectBase::class) CollectionType.REALM_ANY else CollectionType.PRIMITIVE
            } else {
                if (companion.classKind() == CacheMode.EMBEDDED) CollectionType.EMBEDDED_OBJECT else CollectionType.REALM_OBJECT
            }
            val managedList = com.bumptech.glide.f_2.r(
                realmObject,
                realmObject.classInfo.getProperty("ordering"),
                elementClass,
                elementType,
            )
            // This identity check has to come before the clear below: if the incoming list were
            // the same native list, clear would empty it before insertAll could read from it.
            if (ordering is ManagedRealmList) {
                val firstPointer = managedList.nativePointer
                val secondPointer = ordering.nativePointer
                val firstPtr = (firstPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                val secondPtr = (secondPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                // static field read, kept for its class-initialisation effect
                io.realm.kotlin.internal.interop.o0_2.a
                // assigning the list to itself leaves it unchanged
                if (realmcJNI.realm_equals(firstPtr, secondPtr)) {
                    return
                }
            }
            // The replacement is a clear followed by insertAll at the current size, which is 0
            // right after clearing. It uses UpdatePolicy.ALL and a fresh empty cache map on every
            // assignment.
            managedList.clear()
            val size = managedList.size
            managedList.listOperator.insertAll(size, ordering, updatePolicy, cache)
        }
    }

    override fun get(receiver: Any?): Any? = (receiver as RealmCategoryOrderingData).ordering
}
