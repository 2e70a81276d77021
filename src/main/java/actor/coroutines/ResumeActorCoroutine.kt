/*
 * Loads an actor profile for the id found in the current navigation arguments and publishes the
 * results. The actor goes to refreshEvents, while the actor's movies and series are fetched in
 * parallel on IO, sorted, and posted to retryEvents and selectionEvents. The loading flag is
 * raised first and cleared once both fetches finish or the profile load fails. A failed load is
 * shown through ShowErrorCoroutine on the main context.
 */
package actor.coroutines

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.data.ActorDetails
import app.data.LocalSourceCatalog
import app.data.MoviesRepository
import app.di.injection
import app.lambdas.NavArgsHolder
import app.movie.ChannelId
import app.movie.ContentType
import app.movie.Identifier
import app.movie.NumericIdentifierValue
import app.movie.PlaylistIdentifier
import app.movie.StringIdentifierValue
import app.movie.playlistIdentifierOf
import app.settings.RootPage
import app.tv.toast.BookmarkAction
import app.tv.toast.ErrorAction
import app.tv.toast.FileAction
import app.tv.toast.IdleAction
import app.tv.toast.LoadingAction
import app.tv.toast.NoneAction
import app.tv.toast.PlayAction
import app.tv.toast.PlaybackAction
import app.tv.toast.PlayerState
import app.tv.toast.PositionAction
import app.tv.toast.ResumeAction
import app.tv.toast.ScreenAction
import app.tv.toast.SelectAction
import app.ui.HomeFragment
import app.util.CommonUtils
import app.util.ValueSelector
import fr.selleren.atv.scenes.actor.ActorFragment
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance

suspend fun ActorFragment.resumeActorCoroutine() {
    loading.setValue(true)
    val repository = viewModel.value
    val navController = findNavController()
    // Without a current back stack entry an empty bundle is used, so required arguments such as
    // "id" are absent from it.
    val arguments = navController.currentBackStackEntry?.arguments ?: bundleOf()
    // Builds the navigation arguments of the requested destination class from the back stack
    val actionClass: KClass<*> = ResumeAction::class
    // The when maps the class held in actionClass to the matching action built from the arguments.
    // With ResumeAction::class the ResumeAction branch is taken, and the result is cast back to
    // ResumeAction below.
    val route = when (actionClass) {
        PlayAction::class -> {
            val entry = navController.previousBackStackEntry!!
            val channelId = entry.savedStateHandle.get<ChannelId>("channel_id")!!
            val epg = entry.savedStateHandle.get<PlayerState>("epg")!!.epg
            PlayAction(channelId, epg)
        }

        IdleAction::class -> IdleAction
        NoneAction::class -> NoneAction
        // root_page defaults to "Root" and is converted with RootPage.valueOf, which throws for a
        // name that is not one of its constants.
        ScreenAction::class -> ScreenAction(arguments.getString("root_page", "Root").let { RootPage.valueOf(it) })
        FileAction::class -> FileAction(arguments.playlistIdentifierArg())
        SelectAction::class -> SelectAction(
            arguments.getString("playlist_id")!!,
            ContentType.valueOf(arguments.getString("type")!!)
        )

        BookmarkAction::class -> {
            val playlist = arguments.playlistIdentifierArg()
            BookmarkAction(NavArgsHolder.requireContentType(arguments, "type"), playlist)
        }

        PositionAction::class -> {
            val playlist = arguments.playlistIdentifierArg()
            PositionAction(NavArgsHolder.requireContentType(arguments, "type"), playlist)
        }

        PlaybackAction::class -> {
            val playlist = arguments.playlistIdentifierArg()
            val type = NavArgsHolder.requireContentType(arguments, "type")
            val playback = arguments.getString("playback", "false").toBoolean()
            PlaybackAction(playlist, type, playback)
        }

        // The actor id comes from the required Long argument "id".
        ResumeAction::class -> ResumeAction(NavArgsHolder.requireLong(arguments, "id"))
        ErrorAction::class -> ErrorAction(arguments.playlistIdentifierArg())
        LoadingAction::class -> LoadingAction
        else -> error("Missing case, class ${ResumeAction::class} not found")
    }
    val action = route as ResumeAction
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
        HomeFragment.withMainContext { ShowErrorCoroutine(exception) }
    }
}

private fun Bundle.playlistIdentifierArg(): PlaylistIdentifier {
    val playlistId = getString("playlist_id")!!
    // provider_type picks the identifier kind: XtreamId reads provider_id as a Long, and
    // OneStreamId reads it as a String. Any other value, or a missing one, throws
    // IllegalStateException.
    val providerId: Identifier = when (getString("provider_type")) {
        "XtreamId" -> NumericIdentifierValue(NavArgsHolder.requireLong(this, "provider_id"))
        "OneStreamId" -> StringIdentifierValue(getString("provider_id")!!)
        else -> error("")
    }
    return playlistIdentifierOf(playlistId, providerId)
}
