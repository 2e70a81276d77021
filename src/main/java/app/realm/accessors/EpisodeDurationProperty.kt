/*
 * Binds RealmSeriesDetails.episode_duration, a nullable Long per the JVM signature
 * Ljava/lang/Long;, to a property reference whose getter and setter each work on either the
 * in-memory field or the native object. Both methods branch on realmReference. When it is null
 * they touch only the field. When it is set, get reads the stored value through RealmQueries, and
 * set writes through realm_set_value after an open-check and a primary-key guard.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl
import realm.RealmQueries

object EpisodeDurationProperty :
  MutablePropertyReference1Impl(
    RealmSeriesDetails::class.java,
    "episode_duration",
    "getEpisode_duration()Ljava/lang/Long;",
    0
  ) {

  override fun get(receiver: Any?): Any? {
    return (receiver as RealmSeriesDetails).run {
      val ref = this.realmReference
      if (ref == null) {
        episode_duration
      } else {
        // The key is looked up by name on each call. RealmQueries.readValueType is given the
        // allocated value, the object pointer and the key, and its result is compared against
        // RLM_TYPE_NULL to tell a missing duration from a stored number.
        val key = ref.classInfo.findPropertyByName("episode_duration").key
        val pointer = ref.objectPointer
        val value = RealmQueries.allocateValue(pointer, "obj")
        // a NULL value type yields null
        val isNull = RealmQueries.readValueType(value, (pointer as LongPointerWrapper<*>).ptr, key.a, value) == n0_2.RLM_TYPE_NULL.nativeValue
        val anyValue: Long? = if (isNull) null else value.f()
        anyValue
      }
    }
  }

  override fun set(receiver: Any?, value: Any?) {
    (receiver as RealmSeriesDetails).apply {
      // A null value is accepted and clears the duration; a non-Long value, such as an Int 5,
      // fails this cast.
      val anyValue = value as Long?
      val ref = this.realmReference
      if (ref == null) {
        episode_duration = anyValue
      } else {
        ref.checkNotClosed()
        val key = ref.findProperty("episode_duration").key
        val objectRef = ref.classInfo
        val pkInfo = objectRef.primaryKey
        val primaryKey = pkInfo?.key
        if (primaryKey != null && key == primaryKey) {
          throw IllegalArgumentException("Cannot update primary key property '${ref.className}.${objectRef.findPropertyByKey(primaryKey)!!.name}'")
        }
        val allocator = n_2()
        val realmValue: realm_value_t = allocator.run {
          if (anyValue == null) {
            i()
          } else {
            when (anyValue as Any) {
              // strings and byte arrays take typed values
              is String -> k(anyValue as String)
              is ByteArray? -> c(anyValue as ByteArray)
              else -> h(anyValue)
            }
          }
        }
        realmcJNI.realm_set_value((ref.objectPointer as LongPointerWrapper<*>).ptr, key.a, realm_value_t.b(realmValue), realmValue, false)
        allocator.g()
      }
    }
  }
}
