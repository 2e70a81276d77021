/*
 * Reads and replaces the channels set of a RealmGroup. Reading returns the group's channels
 * property directly. Writing keeps the given set in the plain channelSet field when the group has
 * no realm reference. Otherwise it builds a set bound to the group's native object and returns
 * early when the incoming set wraps the same native set. In every other case it clears the bound
 * set and copies the new elements in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannelInGroup
import fr.selleren.realmdb.migration.RealmGroup
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.n_2

object ChannelsProperty : n_2(RealmGroup::class.java, "channels", "getChannels()Lio/realm/kotlin/types/RealmSet;") {
    override fun get(receiver: Any?): Any? = (receiver as RealmGroup).channels

    override fun f(receiver: Any?, value: Any?) {
        val group = receiver as RealmGroup
        val channels = value as we.k_2<*>
        val reference = group.realmReference
        if (reference == null) {
            group.channelSet = channels
        } else {
            val updatePolicy = ge.e_2.ALL
            val cache = LinkedHashMap<Any?, Any?>()
            val clazz = RealmChannelInGroup::class
            // Picks the element kind for the bound set. It is REALM_OBJECT when q2.h_2.d1 returns
            // a value for the class. Otherwise it is REALM_ANY only for we.e_2, and PRIMITIVE for
            // any other class.
            val operatorType = if (q2.h_2.d1(clazz) == null) {
                if (clazz == we.e_2::class) ie.k_2.REALM_ANY else ie.k_2.PRIMITIVE
            } else {
                ie.k_2.REALM_OBJECT
            }
            val managedSet = com.bumptech.glide.f_2.u(reference, reference.g.b("channels"), clazz, operatorType)
            // Only a set of type ie.w0_2 has a native pointer to compare, so any other collection
            // always goes on to the clear-and-copy steps.
            if (channels is ie.w0_2<*>) {
                val pointer = (managedSet.b as LongPointerWrapper).ptr
                val otherPointer = (channels.b as LongPointerWrapper).ptr
                // Touches the interop class so it is initialised before the native call
                o0_2.a
                // The same native set is already assigned: nothing to copy
                if (realmcJNI.realm_equals(pointer, otherPointer)) {
                    return
                }
            }
            // Clearing first makes the assignment replace the old contents instead of merging with
            // them. This is also why the identical-set case must return above: clearing would
            // empty the very set that is about to be copied from.
            managedSet.clear()
            // The ALL policy and a fresh cache map are passed for this one copy, so no cached
            // state carries over from earlier assignments.
            managedSet.c.h(channels, updatePolicy, cache)
        }
    }
}
