/*
 * Exposes RealmSeries' Long category_id as a Kotlin mutable property reference. get simply reads
 * the category_id property. set either stores into categoryIdField on an unmanaged series or, once
 * managedObject is set, checks it, resolves the category_id column key and writes through
 * realmcJNI.realm_set_value. Writing the class's primary key column is refused with an
 * IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.MutablePropertyReference1Impl
import text.appendStringChar

/**
 * The ()J descriptor is a getter returning a primitive long.
 */
object SeriesCategoryIdProperty :
    MutablePropertyReference1Impl(RealmSeries::class.java, "category_id", "getCategory_id()J") {
    override fun get(receiver: Any?): Any? {
        val realmObject = receiver as RealmSeries
        return realmObject.category_id
    }

    override fun set(receiver: Any?, value: Any?) {
        val realmObject = receiver as RealmSeries
        // str holds a Long: any Number is narrowed with toLong, so an Int 12 becomes 12L and a
        // Double 3.7 becomes 3, while a null value throws on the cast.
        val str = (value as Number).toLong()
        if (realmObject.managedObject == null) {
            realmObject.categoryIdField = str
            return
        }
        // Boxed so the generic value type checks below run on an object
        val boxed: Any = str
        realmObject.managedObject!!.checkValid()
        val valueOf =
            realmObject.managedObject!!
                .verifyAndGetColumnKey("category_id").key
        val className = realmObject.managedObject!!.className
        val classInfo = realmObject.managedObject!!.classInfo
        val primaryKeyProperty = classInfo.primaryKeyProperty
        val primaryKey = if (primaryKeyProperty == null) null else s(
            primaryKeyProperty.key
        )
        // A managed object's primary key column cannot be written
        if (primaryKey == null || !s.a(valueOf, primaryKey)) {
            // Reached when the class has no primary key, or when s.a returns false for this column
            // key and the primary key.
            val realmValueBuilder = n_2()
            val obj = realmObject.managedObject!!.pointer
            // boxed is a java.lang.Long here, so the String and ByteArray tests fail and the final
            // branch writes str.
            if (boxed is String) {
                val string = realmValueBuilder.k(boxed)
                realmcJNI.realm_set_value((obj as LongPointerWrapper).ptr, valueOf, realm_value_t.b(string), string, false)
            } else if (boxed is ByteArray) {
                val binary = realmValueBuilder.c(boxed)
                realmcJNI.realm_set_value((obj as LongPointerWrapper).ptr, valueOf, realm_value_t.b(binary), binary, false)
            } else {
                val integer = realmValueBuilder.h(str)
                realmcJNI.realm_set_value((obj as LongPointerWrapper).ptr, valueOf, realm_value_t.b(integer), integer, false)
            }
            realmValueBuilder.g()
            return
        }
        val primaryKeyProperty2 = classInfo.getProperty(primaryKey.a)!!
        throw IllegalArgumentException(appendStringChar(
            StringBuilder("Cannot update primary key property '").append(className).append(
                '.'
            ), primaryKeyProperty2.name, '\''))
    }
}
