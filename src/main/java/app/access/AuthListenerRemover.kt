package app.access

/**
 * Removes the given forwarder from Firebase auth when invoked, and serves as the awaitClose
 * cleanup step.
 */
class AuthListenerRemover(
    private val repository: AuthRepository,
    private val listener: AuthStateForwarder
) : Function0<Unit> {
    override fun invoke() {
        repository.firebaseAuth.removeAuthStateListener(listener)
    }
}
