/*
 * Bridges Firebase auth state changes into a producer channel. observe registers an
 * AuthStateForwarder, then suspends in awaitClose until the channel closes, and only then removes
 * the listener.
 */
package app.access

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class AuthStateObserver(
    private val repository: AuthRepository
) {
    suspend fun observe(emitter: ProducerScope<AuthState>) {
        val listener = AuthStateForwarder(repository, emitter)

        repository.firebaseAuth.addAuthStateListener(listener)

        emitter.awaitClose(
            AuthListenerRemover(repository, listener)
        )
    }
}
