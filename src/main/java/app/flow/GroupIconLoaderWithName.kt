/*
 * Resolves the DAO from Kodein on each run and passes upsertChannel the group's id as key together
 * with the given name. A group that is not a UserGroup makes the cast throw ClassCastException.
 */
package app.flow

import app.movie.Group
import app.movie.UserGroup
import app.data.UserGroupSource as CategoryKey
import app.data.ChannelEpgQueryDao as CategoryRepository
import app.di.InjectionHolder
import app.data.LabelOnly as NameRequest
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

// Like GroupIconLoader, but sends a NameRequest with the given name.
class GroupIconLoaderWithName(private val group: Group, private val name: String) {
    suspend fun run(scope: CoroutineScope) {
        val channelService = InjectionHolder.injection.direct.instance<CategoryRepository>()
        channelService.upsertChannel(
            CategoryKey((group as UserGroup).id),
            NameRequest(this.name)
        )
    }
}
