/*
 * Hands the loaded actors to UpdateListCoroutine on the main context.
 */
package actor.coroutines

import app.data.Actor
import app.ui.HomeFragment
import fr.selleren.atv.scenes.actor.ActorFragment

suspend fun ActorFragment.loadLatestActors(items: List<*>) {
    HomeFragment.withMainContext { UpdateListCoroutine(this@loadLatestActors, items, null).invokeSuspend(Unit) }
}
