/*
 * Exposes a mutable reference for reading and writing an episode user record's episode_id.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisodeUserData
import kotlin.reflect.KMutableProperty1

internal val EpisodeIdProperty2: KMutableProperty1<RealmEpisodeUserData, Long> =
    RealmEpisodeUserData::episode_id
