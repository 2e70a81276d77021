package fr.selleren.realmdb

import app.movie.EpgSource
import app.sync.RealmWriteAction
import io.realm.kotlin.MutableRealm

/**
 * The write that removes the stored row of the EPG [source] and its id from the playlists (its
 * programmes live in the EPG database): the first commit's RealmWriteAction, kind 2.
 */
fun epgSourceDeletion(source: EpgSource): (MutableRealm) -> Any = RealmWriteAction(source, 2)
