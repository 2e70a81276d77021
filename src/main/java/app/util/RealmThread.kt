package app.util

import fr.selleren.realmdb.databaseDispatcher
import io.realm.kotlin.Realm
import kotlinx.coroutines.withContext

/** Runs [block] with [realm] on the database thread. */
suspend fun <R> withRealm(realm: Realm, block: suspend Realm.() -> R): R =
    withContext(databaseDispatcher) { realm.block() }
