package app.data

import app.auth.AuthCallback

/** Sign-in: with a provider (Google, Apple) or an e-mail and password, and the signed-in account. */
interface AuthApi {
    suspend fun signInWithProvider(provider: AuthProvider, callback: AuthCallback): Result<Account>

    suspend fun signInWithEmail(credentials: EmailCredentials): Result<Account>

    /** The signed-in account; a failure holding NoCurrentUserException when nobody is. */
    fun currentUser(): Result<Account>
}
