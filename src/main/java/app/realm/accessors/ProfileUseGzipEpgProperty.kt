/*
 * Reads and writes the Boolean "useGzipEpg" of RealmProfile, whose getter signature is
 * getUseGzipEpg()Z. get returns the Kotlin field with no native read, whatever realmReference
 * holds. f casts the value to Boolean, then stores it in the field when realmReference is null.
 * For a managed profile, f checks the primary key and writes the "useGzipEpg" column through
 * realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import ie.a2_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.Unit

public object ProfileUseGzipEpgProperty :
    kotlin.jvm.internal.n_2(RealmProfile::class.java, "useGzipEpg", "getUseGzipEpg()Z") {
  public override fun `get`(receiver: kotlin.Any?): kotlin.Any? {
    val `$this` = receiver as RealmProfile
    return `$this`.useGzipEpg
  }

  public override fun f(receiver: kotlin.Any?, `value`: kotlin.Any?): Unit {
    val `$this` = receiver as RealmProfile
    // Because this is a non-null Boolean cast, a null or non-Boolean value throws here on both
    // paths.
    val rawValue = (`value`) as Boolean
    val ref = (`$this`.realmReference) as a2_2?
    if (ref == null) {
      `$this`.useGzipEpg = rawValue
    } else {
      val boxed: kotlin.Any? = rawValue
      ref.a()
      val key = ref.b("useGzipEpg").c
      val classInfo = ref.g
      val primaryKey = classInfo.f
      val pkKey = primaryKey?.let { s(it.c) }
      // Writing to the primary-key column is refused with IllegalArgumentException, with the
      // message built from ref.a and the property name.
      if (pkKey != null && s.a(key, pkKey)) {
        val name = classInfo.a(pkKey.a)!!.b
        val message = buildString {
          append("Cannot update primary key property '")
          append(ref.a)
          append('.')
          append(name)
          append('\'')
        }
        throw IllegalArgumentException(message)
      } else {
        val allocator = io.realm.kotlin.internal.interop.n_2()
        val pointer = ref.e
        // boxed holds the Boolean from rawValue, so the String, ByteArray and Long tests fail in
        // turn and the else branch passes the value to the allocator's b().
        when {
          boxed is String -> {
            val realmValue = allocator.k(boxed)
            val ptr = (pointer as LongPointerWrapper).ptr
            o0_2.a
            realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
          }

          boxed is ByteArray -> {
            val realmValue = allocator.c(boxed)
            val ptr = (pointer as LongPointerWrapper).ptr
            o0_2.a
            realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
          }

          boxed is Long -> {
            val realmValue = allocator.h(boxed)
            val ptr = (pointer as LongPointerWrapper).ptr
            o0_2.a
            realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
          }

          else -> {
            val realmValue = allocator.b(boxed as Boolean)
            val ptr = (pointer as LongPointerWrapper).ptr
            o0_2.a
            realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
          }
        }
        // g() is called once, after the branch that wrote the value.
        allocator.g()
      }
    }
  }
}
