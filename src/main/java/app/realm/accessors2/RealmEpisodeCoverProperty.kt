/*
 * Reads and writes RealmEpisode.cover through Any? parameters. f rejects null and non-String
 * values because its cast fails.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisode

public object RealmEpisodeCoverProperty : kotlin.jvm.internal.n_2(RealmEpisode::class.java, "cover", "getCover()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpisode).cover

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpisode).cover = value as kotlin.String }
}
