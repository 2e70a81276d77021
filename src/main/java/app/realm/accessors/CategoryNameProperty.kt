/*
 * Maps the name property of RealmCategory to a mutable property reference whose getter returns the
 * Kotlin field. For an object without objectRef, the setter writes to the field. Otherwise it
 * writes to the native object through realm_set_value, after an open-check and a primary-key
 * guard. Unlike the nullable profile setters, it has only one value-building branch, because the
 * property is a non-null String.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategory
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CategoryNameProperty :
  MutablePropertyReference1Impl(
    RealmCategory::class.java, "name", "getName()Ljava/lang/String;", 0
  ) {

  override fun get(receiver: Any?): Any? =
    (receiver as RealmCategory).name

  override fun set(receiver: Any?, value: Any?) {
    (receiver as RealmCategory).apply {
      // The cast is to a non-null String, so passing null throws here instead of clearing the
      // name.
      val stringValue = value as String
      val ref = this.objectRef
      if (ref == null) {
        name = stringValue
      } else {
        ref.checkNotClosed()
        val key = ref.findProperty("name").key
        val objectRef = ref.classInfo
        val pkInfo = objectRef.primaryKey
        val primaryKey = pkInfo?.key
        if (primaryKey != null && key == primaryKey) {
          throw IllegalArgumentException("Cannot update primary key property '${ref.className}.${objectRef.findPropertyByKey(primaryKey)!!.name}'")
        }
        val allocator = n_2()
        val realmValue: realm_value_t = allocator.run {
          k(stringValue)
        }
        realmcJNI.realm_set_value((ref.objectPointer as LongPointerWrapper<*>).ptr, key.a, realm_value_t.b(realmValue), realmValue, false)
        allocator.g()
      }
    }
  }
}
