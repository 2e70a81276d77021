/*
 * Upserts a user group's channel entry with ChannelSelection.All, keyed by the group's id, using
 * the DAO resolved from Kodein on each call. A group that is not a UserGroup makes the cast throw.
 */
package app.flow

import app.movie.Group
import app.movie.UserGroup
import app.data.UserGroupSource as CategoryKey
import app.data.ChannelEpgQueryDao as CategoryRepository
import app.di.InjectionHolder
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

class GroupIconLoader(private val group: Group) {
    suspend fun run(scope: CoroutineScope) {
        val categoryRepository = InjectionHolder.injection.direct.instance<CategoryRepository>()
        categoryRepository.upsertChannel(
            CategoryKey((group as UserGroup).id), app.data.ChannelSelection.All
        )
    }
}
