/*
 * Reads and replaces allowed_output_formats on an untyped RealmPlaylist receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmPlaylist

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.n_2

object PlaylistAllowedOutputFormats : n_2(RealmPlaylist::class.java, "allowed_output_formats", "getAllowed_output_formats()Lio/realm/kotlin/types/RealmList;") {
    /**
     * The cast checks only that value is a RealmList; its String element type is not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun f(receiver: Any, value: Any) { (receiver as RealmPlaylist).allowed_output_formats = value as RealmList<String> }
    override fun get(receiver: Any): Any = (receiver as RealmPlaylist).allowed_output_formats
}
