/*
 * Untyped access to RealmEpisode.internal_id. The superclass gets the class, the name
 * "internal_id" and the getter signature, and f needs a non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisode

public object RealmEpisodeInternalIdProperty : kotlin.jvm.internal.n_2(RealmEpisode::class.java, "internal_id", "getInternal_id()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpisode).internal_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpisode).internal_id = value as kotlin.String }
}
