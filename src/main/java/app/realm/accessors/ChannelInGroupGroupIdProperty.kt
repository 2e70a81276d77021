/*
 * Reads and writes the "groupId" property of RealmChannelInGroup, either through the object's own
 * field or through the native Realm object. Both get and f branch on realmObject. When it is null,
 * the object is unmanaged and the Kotlin field groupName is used directly. Otherwise the column
 * key for "groupId" is resolved and the value passes through the interop layer. Writes to a
 * managed object are refused when that column is the class's primary key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannelInGroup
import ie.a2_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.Unit

public object ChannelInGroupGroupIdProperty :
    kotlin.jvm.internal.n_2(RealmChannelInGroup::class.java, "groupId", "getGroupId()Ljava/lang/String;") {
  public override fun `get`(receiver: kotlin.Any?): kotlin.Any? {
    val `$this` = receiver as RealmChannelInGroup
    val ref = (`$this`.realmObject) as a2_2?
    return if (ref == null) {
      `$this`.groupName
    } else {
      val key = ref.g.b("groupId").c
      val pointer = ref.e
      val tmp = r1.x_2.e(pointer, "obj")
      val ptr = (pointer as LongPointerWrapper).ptr
      o0_2.a
      // The native read's result is compared with the type code of RLM_TYPE_NULL, so a stored null
      // makes get return null and h() on tmp is never reached.
      val isNull = r1.x_2.c(tmp, ptr, key, tmp) == n0_2.RLM_TYPE_NULL.nativeValue
      val value = when (isNull) {
        true -> null
        false -> tmp
      }
      val result = if (value == null) null else value.h()
      result
    }
  }

  public override fun f(receiver: kotlin.Any?, `value`: kotlin.Any?): Unit {
    val `$this` = receiver as RealmChannelInGroup
    // The non-null String cast runs before the managed check, so a null value fails here on both
    // paths and nothing is written.
    val rawValue = (`value`) as String
    val ref = (`$this`.realmObject) as a2_2?
    if (ref == null) {
      `$this`.groupName = rawValue as kotlin.String
    } else {
      `value` as String
      ref.a()
      val key = ref.b("groupId").c
      val classInfo = ref.g
      val primaryKey = classInfo.f
      val pkKey = primaryKey?.let { s(it.c) }
      // When the class info has a primary key (f is non-null) and s.a holds for it and this
      // column's key, the write is refused with the message Cannot update primary key property
      // '<ref.a>.<name>', and nothing is set.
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
        val realmValue = allocator.k(`value`)
        val pointer = ref.e
        val ptr = (pointer as LongPointerWrapper).ptr
        o0_2.a
        // The column is set through realm_set_value with the final argument false, and the
        // allocator's g() follows only after this call returns.
        realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
        allocator.g()
      }
    }
  }
}
