/*
 * Reads and writes RealmEpisodeUserData.internal_episode_id through Any? parameters. f throws when
 * given a wrong receiver, null, or anything other than a String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisodeUserData

public object RealmEpisodeUserDataInternalEpisodeIdProperty : kotlin.jvm.internal.n_2(RealmEpisodeUserData::class.java, "internal_episode_id", "getInternal_episode_id()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpisodeUserData).internal_episode_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpisodeUserData).internal_episode_id = value as kotlin.String }
}
