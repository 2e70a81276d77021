// LongPointerWrapper.ptr is internal to the realm interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmFavorite
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

/**
 * Singleton for the isFavorite flag of RealmFavorite; the descriptor isFavorite()Z names a
 * no-argument method returning a primitive boolean, while the setter without a reference writes
 * the favorite field.
 */
object FavoriteFlagProperty : kotlin.jvm.internal.n_2(fr.selleren.realmdb.migration.RealmFavorite::class.java, "isFavorite", "isFavorite()Z") {
   /**
    * Returns a non-null Any because the primitive Boolean is boxed; the reference is not consulted
    * here.
    */
   override operator fun get(receiver: Any): Any {
      val `$this$get` = receiver as RealmFavorite
      return `$this$get`.isFavorite()
   }

   override fun f(receiver: Any?, value: Any?) {
      val `$this$set` = receiver as RealmFavorite
      // This is a plain cast, so only a Boolean is accepted; null or any other type throws before
      // either write path runs.
      val booleanValue: Boolean = value as Boolean
      val reference: ie.a2_2? = `$this$set`.objectReference
      // An object without an objectReference only updates its favorite field.
      if (reference == null) {
         `$this$set`.favorite = booleanValue
      } else {
         // Because boxedValue holds a Boolean, the String, ByteArray and Long tests all fail. For
         // both true and false, the final branch builds the value with builder.b.
         val boxedValue: Any = booleanValue
         reference.a()
         // The column key is .c of the lookup by isFavorite, the same name passed to the
         // constructor above.
         val key: Long = reference.b("isFavorite").c
         val classInfo: oe.a_2 = reference.g
         val primaryKeyProperty: oe.b_2? = classInfo.f
         val primaryKey: io.realm.kotlin.internal.interop.s?
         if (primaryKeyProperty != null) {
            primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
         } else {
            primaryKey = null
         }

         // Refuses the write with IllegalArgumentException whenever the key matches the primary
         // key check, before the builder exists.
         if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
            val msg: String = classInfo.a(primaryKey.a)!!.b
            throw IllegalArgumentException("Cannot update primary key property '${reference.a}.$msg'")
         }

         val builder = io.realm.kotlin.internal.interop.n_2()
         val pointer: NativePointer = reference.e
         if (boxedValue is String) {
            val realmValue: realm_value_t = builder.k(boxedValue)
            val ptr: Long = (pointer as LongPointerWrapper).ptr
            io.realm.kotlin.internal.interop.o0_2.a
            realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
         } else if (boxedValue is ByteArray) {
            val realmValue: realm_value_t = builder.c(boxedValue)
            val ptr: Long = (pointer as LongPointerWrapper).ptr
            io.realm.kotlin.internal.interop.o0_2.a
            realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
         } else if (boxedValue is Long) {
            val realmValue: realm_value_t = builder.h(boxedValue)
            val ptr: Long = (pointer as LongPointerWrapper).ptr
            io.realm.kotlin.internal.interop.o0_2.a
            realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
         } else {
            val realmValue: realm_value_t = builder.b(booleanValue)
            val ptr: Long = (pointer as LongPointerWrapper).ptr
            io.realm.kotlin.internal.interop.o0_2.a
            realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
         }

         // Called once after the single realm_set_value call.
         builder.g()
      }
   }
}
