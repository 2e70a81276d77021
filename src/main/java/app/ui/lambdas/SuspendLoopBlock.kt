/*
 * Runs an actor's message loop: for each pending message it checks the scope's context, receives
 * the next queued message and hands it to the consume block, and it stops when the remaining
 * counter reaches zero.
 */
package app.ui.lambdas

import actor.Actor
import app.movie.Channel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.j_2
import scope.Scope

/**
 * Consumes queued messages of [group] one at a time until no message remains.
 */
suspend fun SuspendLoopBlock(group: Actor) {
    val remaining = group.remainingMessages as AtomicInteger
    // At least one message must be pending on entry, or check throws IllegalStateException.
    check(remaining.get() > 0) { "Check failed." }
    do {
        j_2.z((group.scope as Scope).context())
        val block = group.consumeMessage as suspend (Any?) -> Unit
        val queue = group.messageQueue as Channel
        val message = queue.receive()
        block(message)
    } while (remaining.decrementAndGet() != 0)
}
