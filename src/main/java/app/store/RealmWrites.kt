package app.store

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject

/** The write that stores [row], replacing the row with the same key. */
fun <T : RealmObject> upsert(row: T): MutableRealm.() -> T =
    { copyToRealm(row, UpdatePolicy.ALL) }
