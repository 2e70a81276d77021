/*
 * Binds RealmMovieDetails.cover, a nullable String, to a property reference whose get and set each
 * branch on realmReference. Without a reference, both act on the Kotlin field. With one, get reads
 * the stored value through RealmQueries and returns its string unless the type is RLM_TYPE_NULL.
 * In that case set checks that the reference is open, guards against primary-key writes and stores
 * the value with realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl
import realm.RealmQueries

object MovieDetailsCoverProperty :
  MutablePropertyReference1Impl(
    RealmMovieDetails::class.java, "cover", "getCover()Ljava/lang/String;", 0
  ) {

  override fun get(receiver: Any?): Any? {
    return (receiver as RealmMovieDetails).run {
      val ref = this.realmReference
      if (ref == null) {
        cover
      } else {
        val key = ref.classInfo.findPropertyByName("cover").key
        val pointer = ref.objectPointer
        val value = RealmQueries.allocateValue(pointer, "obj")
        // a NULL value type yields null
        val isNull = RealmQueries.readValueType(value, (pointer as LongPointerWrapper<*>).ptr, key.a, value) == n0_2.RLM_TYPE_NULL.nativeValue
        // A stored NULL returns null before the string accessor runs, so an unset cover reads as
        // null.
        val anyValue = if (isNull) null else value.string
        anyValue
      }
    }
  }

  override fun set(receiver: Any?, value: Any?) {
    (receiver as RealmMovieDetails).apply {
      // Null is accepted here and takes the separate allocator branch below; other non-String
      // values fail the cast.
      val anyValue = value as String?
      val ref = this.realmReference
      if (ref == null) {
        cover = anyValue
      } else {
        ref.checkNotClosed()
        val key = ref.findProperty("cover").key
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
            k(anyValue)
          }
        }
        realmcJNI.realm_set_value((ref.objectPointer as LongPointerWrapper<*>).ptr, key.a, realm_value_t.b(realmValue), realmValue, false)
        allocator.g()
      }
    }
  }
}
