/*
 * Binds RealmEpisode.last_modification_date, a primitive long per the signature
 * getLast_modification_date()J, to a property reference. Both its getter and setter act on either
 * the in-memory field or the native object, chosen by whether objectReference is null. The managed
 * getter reads the stored value through RealmQueries and checks its type against RLM_TYPE_NULL.
 * The managed setter checks that the reference is open, resolves the key by name, rejects
 * primary-key writes and calls realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisode
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl
import realm.RealmQueries

object EpisodeLastModificationDateProperty :
  MutablePropertyReference1Impl(
    RealmEpisode::class.java,
    "last_modification_date",
    "getLast_modification_date()J",
    0
  ) {

  override fun get(receiver: Any?): Any? {
    return (receiver as RealmEpisode).run {
      val ref = this.objectReference
      if (ref == null) {
        last_modification_date
      } else {
        val key = ref.classInfo.findPropertyByName("last_modification_date").key
        val pointer = ref.objectPointer
        val value = RealmQueries.allocateValue(pointer, "obj")
        // a NULL value type yields null
        val isNull = RealmQueries.readValueType(value, (pointer as LongPointerWrapper<*>).ptr, key.a, value) == n0_2.RLM_TYPE_NULL.nativeValue
        // The property has no null form, so a NULL type read from storage throws
        // NullPointerException rather than returning null.
        val anyValue: Long = if (isNull) throw NullPointerException() else value.f()
        anyValue
      }
    }
  }

  override fun set(receiver: Any?, value: Any?) {
    (receiver as RealmEpisode).apply {
      // Any Number is converted to Long here, so an Int 42 stores 42L and a Double 3.9 stores 3L,
      // while null fails the cast.
      val anyValue = (value as Number).toLong()

      val ref = this.objectReference
      if (ref == null) {
        last_modification_date = anyValue
      } else {
        ref.checkNotClosed()
        val key = ref.findProperty("last_modification_date").key
        val objectRef = ref.classInfo
        val pkInfo = objectRef.primaryKey
        val primaryKey = pkInfo?.key
        if (primaryKey != null && key == primaryKey) {
          throw IllegalArgumentException("Cannot update primary key property '${ref.className}.${objectRef.findPropertyByKey(primaryKey)!!.name}'")
        }
        val allocator = n_2()
        val realmValue: realm_value_t = allocator.run {
          when (anyValue as Any) {
            // strings and byte arrays take typed values
            is String -> k(anyValue as String)
            is ByteArray? -> c(anyValue as ByteArray)
            else -> h(anyValue)
          }
        }
        realmcJNI.realm_set_value((ref.objectPointer as LongPointerWrapper<*>).ptr, key.a, realm_value_t.b(realmValue), realmValue, false)
        allocator.g()
      }
    }
  }
}
