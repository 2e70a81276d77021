package app.flow

import app.movie.Group
import app.movie.UserGroup
import app.data.CategoryKey
import app.data.CategoryRepository
import app.data.InjectionHolder
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

class GroupIconLoader(private val group: Group) {
    suspend fun run(scope: CoroutineScope) {
        val categoryRepository = InjectionHolder.injection.direct.instance<CategoryRepository>()
        categoryRepository.update(
            CategoryKey((group as UserGroup).id), com.bumptech.glide.f_2.e
        )
    }
}
