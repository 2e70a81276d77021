package app.realm

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.toRealmDictionary
import io.realm.kotlin.ext.toRealmSet
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmSet

/** A write transaction body that hands back a result. */
interface RealmWriteBlock<T> : (MutableRealm) -> T

/** Builds the Realm collections of unmanaged rows. */
object ManagedObjectFactory {
    /** The rows as the set a group keeps its channels in (order is kept by the group's dictionary). */
    fun <T> toRealmList(items: List<T>): RealmSet<T> = items.toRealmSet()

    /** The pairs as a Realm dictionary; a repeated key keeps its last value. */
    fun <V> toRealmDictionary(pairs: List<Pair<String, V>>): RealmDictionary<V> = pairs.toMap().toRealmDictionary()
}
