package app.access

import app.auth.AuthCallback
import app.data.Account
import app.data.AuthProvider

/*
 * Provider sign-in (Google, Apple) for AuthRepository.signInWithProvider. It needs the provider's
 * sign-in SDK and a Firebase credential sign-in, which the sign-in stand-in of this build does not
 * offer, so it fails; e-mail sign-in goes through AuthRepository.signInWithEmail.
 */
class AuthFlowCoroutine(
    private val provider: AuthProvider,
    private val callback: AuthCallback,
    private val repository: AuthRepository,
) {
    suspend operator fun invoke(): Result<Account> =
        Result.failure(UnsupportedOperationException("Sign-in with $provider is not available in this build"))
}
