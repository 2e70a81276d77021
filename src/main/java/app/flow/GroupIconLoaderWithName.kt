package app.flow

import app.movie.Group
import app.movie.UserGroup
import app.data.CategoryKey
import app.data.CategoryRepository
import app.data.InjectionHolder
import app.data.NameRequest
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

// Like GroupIconLoader, but sends a NameRequest with the given name.
class GroupIconLoaderWithName(private val group: Group, private val name: String) {
    suspend fun run(scope: CoroutineScope) {
        val channelService = InjectionHolder.injection.direct.instance<CategoryRepository>()
        channelService.update(
            CategoryKey((group as UserGroup).id),
            NameRequest(this.name)
        )
    }
}
