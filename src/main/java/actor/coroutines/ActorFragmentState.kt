/*
 * The actor page's state as ResumeActorCoroutine reaches it: the repository behind the page's
 * injected Searchable, and the set/post of its loading flag and event flows.
 */
package actor.coroutines

import app.tmdb.ActorRepository
import fr.selleren.atv.scenes.actor.ActorFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The TMDB actor repository the page loads from (its injected Searchable). */
internal val ActorFragment.viewModel: Lazy<ActorRepository>
    get() = lazy { searchable as ActorRepository }

/** Sets the flag to [value]. */
internal fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}

/** Hands [value] to the flow's collectors (the page's flows keep the latest, so none is lost). */
internal fun <T> MutableSharedFlow<T>.postValue(value: T) {
    tryEmit(value)
}
