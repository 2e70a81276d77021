/*
 * Reads and writes RealmEpisode.long_description as an untyped value. The receiver must be a
 * RealmEpisode and the value a non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisode

public object RealmEpisodeLongDescriptionProperty : kotlin.jvm.internal.n_2(RealmEpisode::class.java, "long_description", "getLong_description()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpisode).long_description

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpisode).long_description = value as kotlin.String }
}
