package fr.selleren.realmdb

import app.movie.EpgSource
import fr.selleren.realmdb.tables.RealmEpgSource
import io.realm.kotlin.MutableRealm

/** The write that removes the stored row of the EPG [source] (its programmes live in the EPG database). */
fun epgSourceDeletion(source: EpgSource): MutableRealm.() -> Unit = {
    delete(query(RealmEpgSource::class, "title == $0", source.id).find())
}
