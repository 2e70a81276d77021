/*
 * Gives reflective get and set access to RealmSeries's nullable cover string. Reads go through
 * getCover. Writes set the field on unmanaged objects. On managed objects, the setter checks
 * validity and refuses a primary-key column, then writes either a null value or the string through
 * realm_set_value.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

object SeriesCoverProperty : kotlin.jvm.internal.n_2(RealmSeries::class.java, "cover", "getCover()Ljava/lang/String;") {
    override operator fun get(`$this`: Any?): Any? = (`$this` as RealmSeries).getCover()

    override fun f(
        `$this`: Any?,
        value: Any?,
    ) {
        val realmObject = (`$this` as RealmSeries)
        // Null or a String passes this cast; any other type throws ClassCastException before any
        // check runs.
        val typedValue = value as String?
        val realmReference = realmObject.objectReference

        if (realmReference == null) {
            realmObject.cover = typedValue
            return
        }
        realmReference.checkValid()
        val key = realmReference.propertyInfo("cover").key
        val table = realmReference.metadata
        val pk = table.primaryKeyProperty
        if (pk != null) {
            val pk2 = s(pk.key)
            if (s.a(key, pk2)) {
                val pkInfo = table.propertyByKey(pk2.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${realmReference.className}.${pkInfo.name}'")
            }
        }
        // Wraps the new value in a native realm_value_t and writes it to the column
        val builder = io.realm.kotlin.internal.interop.n_2()
        val pointer = realmReference.objectPointer
        // Null gets its own value from the builder, so a managed cover can be cleared rather than
        // only replaced.
        if (typedValue == null) {
            val v = builder.i()
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key, realm_value_t.b(v), v, false)
        } else {
            val v = builder.k(typedValue)
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key, realm_value_t.b(v), v, false)
        }
        builder.g()
    }
}
