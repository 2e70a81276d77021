/*
 * The storage helpers the catalogue's loaders import from this package: the key a row is stored
 * under, and a Realm write that hands back its block's result.
 */
package app.storage

import app.movie.Identifier
import app.movie.toInternalId
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm

/** The key ("<playlistId>#<value>") the rows of this item are stored under. */
fun Identifier.toKey(): String = toInternalId()

/** Runs [block] in a write transaction and hands back its result. */
suspend fun <R> Realm.suspendWrite(block: (MutableRealm) -> R): R = write { block(this) }
