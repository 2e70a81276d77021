/*
 * Reads a group id and a channel id from the dialog's argument bundle, fetches the channel through
 * the category repository and resolves the group from one of three key kinds. It then publishes
 * the pair as a ChannelWrapper on the dialog's channelDetails. All of this runs inside
 * runCatching, so a missing argument, a failed fetch or an unknown group key sets channelDetails
 * to null instead of throwing.
 */
package app.live.epg

import android.os.Build
import android.os.Bundle
import app.data.ChannelProvider as CategoryRepository
import app.catalog.CategoryRepository as GroupRepository
import fr.selleren.atv.scenes.live.fragments.channel_details.SystemGroupKey
import fr.selleren.atv.scenes.live.fragments.channel_details.UserGroupKey
import app.di.injection
import app.movie.Group
import app.movie.Identifier
import app.movie.SystemGroup
import app.movie.UserGroup
import app.data.FetchMode
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import java.io.Serializable
import kotlinx.datetime.Clock
import app.livetv.ChannelWrapper
import org.kodein.di.direct
import org.kodein.di.instance

internal suspend fun loadChannelDetails(dialog: ChannelDetailsDialog, arguments: Bundle) {
    val result = runCatching {
        val groupId: Serializable? = if (arguments.containsKey("group_id")) {
            // API 33 and later use the typed getSerializable overload; older versions use the
            // untyped call and throw when the stored value is null.
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("group_id", Serializable::class.java)
            } else {
                arguments.getSerializable("group_id")
                    ?: throw NullPointerException("null cannot be cast to non-null type java.io.Serializable")
            }
        } else null
        val channelId = if (arguments.containsKey("channel_id")) {
            if (Build.VERSION.SDK_INT >= 33) arguments.getSerializable("channel_id", Identifier::class.java)
            else (arguments.getSerializable("channel_id")
                ?: throw NullPointerException("null cannot be cast to non-null type fr.selleren.common.entities.Identifier")) as Identifier
        } else null

        val repository = injection.direct.instance<CategoryRepository>()
        // channelId!! throws when "channel_id" is absent, and runCatching turns that into a null
        // result.
        val channel = repository.channels.fetchWithFallback(channelId!!, FetchMode.DEFAULT).getOrThrow()
        // A group id is either a stored group's identifier or a key for a group built on the spot.
        val group: Group = when (groupId) {
            is Identifier -> injection.direct.instance<GroupRepository>().groups
                .fetchWithFallback(groupId, FetchMode.DEFAULT).getOrThrow()
            is SystemGroupKey -> SystemGroup(groupId.kind)
            is UserGroupKey -> UserGroup(groupId.name, "", Clock.System.now())
            else -> error("")
        }
        ChannelWrapper(group, channel)
    }
    // getOrNull discards the failure cause, so the dialog sees only null.
    dialog.channelDetails.value = result.getOrNull()
}
