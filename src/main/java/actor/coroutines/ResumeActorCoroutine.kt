/*
 * Loads an actor profile for the id found in the current navigation arguments and publishes the
 * results. The actor goes to refreshEvents, while the actor's movies and series are fetched in
 * parallel on IO, sorted, and posted to retryEvents and selectionEvents. The loading flag is
 * raised first and cleared once both fetches finish or the profile load fails. A failed load is
 * logged.
 */
package actor.coroutines

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.data.ActorDetails
import app.data.LocalSourceCatalog
import app.data.MoviesRepository
import app.di.injection
import app.movie.ContentType
import app.movie.Identifier
import app.movie.NumericIdentifierValue
import app.movie.PlaylistIdentifier
import app.movie.StringIdentifierValue
import app.tv.toast.ErrorAction
import app.tv.toast.FileAction
import app.tv.toast.LoadingAction
import app.tv.toast.PlayAction
import app.tv.toast.PlaybackAction
import app.tv.toast.PlayerState
import app.tv.toast.ResumeAction
import app.tv.toast.SelectAction
import app.ui.HomeFragment
import app.flow.CommonUtilsFacade as CommonUtils
import app.util.ValueSelector
import fr.selleren.atv.scenes.actor.ActorFragment
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance
import ui.LiveLimitExceededAction

suspend fun ActorFragment.resumeActorCoroutine() {
    loading.setValue(true)
    val repository = viewModel.value
    val navController = findNavController()
    // Without a current back stack entry an empty bundle is used, so required arguments such as
    // "id" are absent from it.
    val arguments = navController.currentBackStackEntry?.arguments ?: bundleOf()
    // Builds the navigation arguments of the requested destination class from the back stack
    val actionClass: KClass<*> = LiveLimitExceededAction::class
    // The when maps the class held in actionClass to the matching route built from the arguments.
    // With LiveLimitExceededAction::class (the actor route) its branch is taken, and the result is
    // cast back to LiveLimitExceededAction below.
    val route = when (actionClass) {
        // The actor id comes from the required Long argument "id".
        LiveLimitExceededAction::class -> LiveLimitExceededAction(arguments.getLong("id"))
        else -> error("Missing case, class ${LiveLimitExceededAction::class} not found")
    }
    val action = route as LiveLimitExceededAction
    val actor = repository.loadActorProfile(action.id)
    if (actor.isSuccess) {
        val value: ActorDetails = actor.getOrThrow()
        refreshEvents.postValue(value.actor)
        // coroutineScope returns only after both IO children finish, so loading is cleared only
        // after the movie and series lists have been posted.
        coroutineScope {
            launch(Dispatchers.IO) {
                retryEvents.postValue(
                    injection.direct.instance<LocalSourceCatalog>().syncFetcher.fetch(value.movies)
                        .map { it.sortedWith(ValueSelector(6)) }
                        .getOrElse {
                            CommonUtils.logError(it)
                            emptyList()
                        }
                )
            }

            launch(Dispatchers.IO) {
                selectionEvents.postValue(
                    injection.direct.instance<MoviesRepository>().syncFetcher.fetch(value.series)
                        .map { it.sortedWith(ValueSelector(7)) }
                        .getOrElse {
                            CommonUtils.logError(it)
                            emptyList()
                        }
                )
            }
        }
        loading.setValue(false)
    } else if (actor.isFailure) {
        loading.setValue(false)
        val exception = actor.exceptionOrNull()!!
        CommonUtils.logError(exception)
    }
}
