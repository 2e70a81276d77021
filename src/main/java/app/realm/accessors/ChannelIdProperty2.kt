/*
 * Exposes a mutable reference that gets or sets a channel's id.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannel
import kotlin.reflect.KMutableProperty1

internal val ChannelIdProperty2: KMutableProperty1<RealmChannel, Long> =
    RealmChannel::id
