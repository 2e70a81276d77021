/*
 * Binds RealmProfile.epgUrl to a property reference whose getter returns the Kotlin field. Its
 * setter takes the in-memory path when realmReference is null. Otherwise it takes a native path:
 * check that the reference is open, find the key by name, guard the primary key, then build a
 * value and pass it to realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EpgUrlProperty :
  MutablePropertyReference1Impl(
    RealmProfile::class.java, "epgUrl", "getEpgUrl()Ljava/lang/String;", 0
  ) {

  override fun get(receiver: Any?): Any? =
    (receiver as RealmProfile).epgUrl

  override fun set(receiver: Any?, value: Any?) {
    (receiver as RealmProfile).apply {
      val stringValue = value as String?
      val ref = this.realmReference
      if (ref == null) {
        epgUrl = stringValue
      } else {
        ref.checkNotClosed()
        val key = ref.findProperty("epgUrl").key
        val objectRef = ref.classInfo
        val pkInfo = objectRef.primaryKey
        val primaryKey = pkInfo?.key
        // The guard compares keys, not names. A write aimed at the class's primary key throws
        // IllegalArgumentException naming the class and the property, and nothing reaches the
        // native object.
        if (primaryKey != null && key == primaryKey) {
          throw IllegalArgumentException("Cannot update primary key property '${ref.className}.${objectRef.findPropertyByKey(primaryKey)!!.name}'")
        }
        val allocator = n_2()
        val realmValue: realm_value_t = allocator.run {
          // Null takes its own allocator call rather than k, so a null epgUrl never reaches the
          // string branch.
          if (stringValue == null) {
            i()
          } else {
            k(stringValue)
          }
        }
        realmcJNI.realm_set_value((ref.objectPointer as LongPointerWrapper<*>).ptr, key.a, realm_value_t.b(realmValue), realmValue, false)
        allocator.g()
      }
    }
  }
}
