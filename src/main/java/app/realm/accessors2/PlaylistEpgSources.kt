/*
 * Reads and replaces epg_sources on an untyped RealmPlaylist receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpgSource
import fr.selleren.realmdb.tables.RealmPlaylist

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.n_2

object PlaylistEpgSources : n_2(RealmPlaylist::class.java, "epg_sources", "getEpg_sources()Lio/realm/kotlin/types/RealmList;") {
    /**
     * The cast checks only for a RealmList, so elements that are not RealmEpgSource go unnoticed
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun f(receiver: Any, value: Any) { (receiver as RealmPlaylist).epg_sources = value as RealmList<RealmEpgSource> }
    override fun get(receiver: Any): Any = (receiver as RealmPlaylist).epg_sources
}
