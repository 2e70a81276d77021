/*
 * Reads and writes RealmMovie.internal_id through Any? parameters. It registers the class, the
 * name "internal_id" and the getter signature with the superclass.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovie

public object RealmMovieInternalIdProperty : kotlin.jvm.internal.n_2(RealmMovie::class.java, "internal_id", "getInternal_id()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmMovie).internal_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmMovie).internal_id = value as kotlin.String }
}
