package app.scenes

import app.collections.CollectionUtils
import app.coroutines.CoroutineDispatchers
import app.coroutines.Coroutines
import app.lambdas.NavArgsHolder
import app.movie.Category
import app.movie.ContentType
import app.movie.Visibility
import app.navigation.FileAction
import app.navigation.LoadingAction
import app.routes.Routes
import app.time.DateTime
import app.time.UtcClock

/**
 * Actions of the customize screen: kinds 0 and 1 set the visibility flag of every item
 * to true or false, any other kind moves on according to the current content type.
 */
class CustomizeActions(val fragment: CustomizeFragment, val kind: Int) : () -> Unit {

    fun perform() {
        when {
            kind == 0 -> {
                val instant = UtcClock.instant("systemUTC().instant()")
                val now = DateTime(instant)
                val items = fragment.viewModel.items.value
                val mapped = CollectionUtils.collectionSizeOrDefault(items, 10)
                val resultList = ArrayList<Category>(mapped)
                for (item in items) {
                    resultList.add(Category.withVisibility(item, Visibility(true, now)))
                }
                val model = fragment.viewModel
                val scope = Coroutines.viewModelScope(model)
                kotlin.jvm.internal.j_2.O(scope, CoroutineDispatchers.defaultDispatcher, null, UpdateItemsTask(resultList, model, null), 2)
            }
            kind == 1 -> {
                val instant = UtcClock.instant("systemUTC().instant()")
                val now = DateTime(instant)
                val items = fragment.viewModel.items.value
                val mapped = CollectionUtils.collectionSizeOrDefault(items, 10)
                val resultList = ArrayList<Category>(mapped)
                for (item in items) {
                    resultList.add(Category.withVisibility(item, Visibility(false, now)))
                }
                val model = fragment.viewModel
                val scope = Coroutines.viewModelScope(model)
                kotlin.jvm.internal.j_2.O(scope, CoroutineDispatchers.defaultDispatcher, null, UpdateItemsTask(resultList, model, null), 2)
            }
            else -> {
                val type = fragment.args.kind
                when (type) {
                    ContentType.Live -> {
                        val action = FileAction.withKind(fragment.args, ContentType.Movies)
                        com.bumptech.glide.g_2.f0(kotlin.jvm.internal.j_2.A(fragment), action)
                    }
                    ContentType.Movies -> {
                        val action = FileAction.withKind(fragment.args, ContentType.Series)
                        com.bumptech.glide.g_2.f0(kotlin.jvm.internal.j_2.A(fragment), action)
                    }
                    ContentType.Series -> {
                        val route = Routes.of(LoadingAction::class)
                        NavArgsHolder.navigate(kotlin.jvm.internal.j_2.A(fragment), route)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun invoke() {
        perform()
    }
}
