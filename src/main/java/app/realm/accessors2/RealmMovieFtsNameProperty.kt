/*
 * Untyped get and f over RealmMovie.fts_name. Both cast the receiver to RealmMovie, and f needs a
 * non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovie

public object RealmMovieFtsNameProperty : kotlin.jvm.internal.n_2(RealmMovie::class.java, "fts_name", "getFts_name()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmMovie).fts_name

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmMovie).fts_name = value as kotlin.String }
}
