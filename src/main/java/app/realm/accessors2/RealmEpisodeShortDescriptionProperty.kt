/*
 * Untyped get and f over RealmEpisode.short_description. Both cast the receiver to RealmEpisode,
 * and f also casts its value to a non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisode

public object RealmEpisodeShortDescriptionProperty : kotlin.jvm.internal.n_2(RealmEpisode::class.java, "short_description", "getShort_description()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpisode).short_description

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpisode).short_description = value as kotlin.String }
}
