/*
 * Carries out the customize screen's button actions on its fragment. For a show-all or hide-all
 * action, it rebuilds the current item list with a new visibility flag and stamps every item with
 * one shared timestamp. The list is then saved through SaveCustomizationsAction on a background
 * coroutine. Any other kind navigates to the customize screen for the next content type, or to
 * loading after the last one.
 */
package app.scenes

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.movie.Category
import app.movie.ContentType
import app.movie.Visibility
import app.tv.toast.CustomizeRoute as FileAction
import app.tv.toast.LoadingAction
import kotlinx.datetime.Clock

/**
 * Actions of the customize screen: kinds 0 and 1 set the visibility flag of every item
 * to true or false, any other kind moves on according to the current content type.
 */
class CustomizeActions(val fragment: CustomizeFragment, val kind: Int) : () -> Unit {

    fun perform() {
        when {
            kind == 0 -> {
                // Read once before the loop, so every item in one save gets the same time.
                val now = Clock.System.now()
                val items = fragment.viewModel.items.value
                val mapped = items.size
                val resultList = ArrayList<Category>(mapped)
                // Snapshot of the current items; every field except visibility is copied
                // unchanged, and an empty list saves an empty list.
                for (item in items) {
                    resultList.add(Category(item.identifier, item.name, item.num, item.type, Visibility(true, now), item.favoriteStatus))
                }
                val model = fragment.viewModel
                // Launched in viewModelScope on Dispatchers.Default, so the save runs off the
                // calling thread and is cancelled if the view model is cleared.
                model.viewModelScope.launch(Dispatchers.Default) { SaveCustomizationsAction(resultList, model)() }
            }
            kind == 1 -> {
                val now = Clock.System.now()
                val items = fragment.viewModel.items.value
                val mapped = items.size
                val resultList = ArrayList<Category>(mapped)
                for (item in items) {
                    resultList.add(Category(item.identifier, item.name, item.num, item.type, Visibility(false, now), item.favoriteStatus))
                }
                val model = fragment.viewModel
                model.viewModelScope.launch(Dispatchers.Default) { SaveCustomizationsAction(resultList, model)() }
            }
            else -> {
                // The order is Live, then Movies, then Series, then LoadingAction. For example,
                // Movies builds a route with kind Series from the current arguments. Any other
                // type does nothing.
                val type = fragment.args.kind
                when (type) {
                    ContentType.Live -> {
                        val action = FileAction.withKind(fragment.args, ContentType.Movies)
                        fragment.findNavController().navigate(action)
                    }
                    ContentType.Movies -> {
                        val action = FileAction.withKind(fragment.args, ContentType.Series)
                        fragment.findNavController().navigate(action)
                    }
                    ContentType.Series -> {
                        fragment.findNavController().navigate(LoadingAction)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Lets an instance be passed wherever a () -> Unit callback is expected.
     */
    override fun invoke() {
        perform()
    }
}
