/*
 * Implements AuthApi on top of FirebaseAuth, turning Firebase users into Account values through
 * mapUser. Email sign-in and the current-user lookup wrap every error in a Result. Provider
 * sign-in is handed to AuthFlowCoroutine inside a coroutineScope.
 */
package app.access

import android.content.Context
import app.auth.AuthCallback
import app.data.Account
import app.data.AuthApi
import app.data.AuthProvider
import app.data.EmailCredentials
import app.data.NoCurrentUserException
import app.di.InjectionHolder as InjectionManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import org.kodein.di.instance

class AuthRepository : AuthApi {

    private val context: Context by InjectionManager.injection.instance()

    val firebaseAuth: FirebaseAuth = Firebase.auth



    override suspend fun signInWithProvider(
        provider: AuthProvider,
        callback: AuthCallback
    ): Result<Account> {
        // coroutineScope makes the call wait for any child coroutines that AuthFlowCoroutine
        // starts in this scope before it returns.
        return coroutineScope {
            AuthFlowCoroutine(provider, callback, this@AuthRepository)()
        }
    }

    override suspend fun signInWithEmail(
        credentials: EmailCredentials
    ): Result<Account> {
        // If sign-in yields a null user, the !! check throws, and that exception, like any sign-in
        // error, comes back as Result.failure.
        return runCatching {
            val result = firebaseAuth
                .signInWithEmailAndPassword(
                    credentials.email,
                    credentials.password
                )
                .await()
                .user!!

            mapUser(result)
        }
    }




    override fun currentUser(): Result<Account> {
        return runCatching {
            // With nobody signed in, the result is a failure holding NoCurrentUserException rather
            // than a null account.
            firebaseAuth.currentUser
                ?.let { mapUser(it) }
                ?: throw NoCurrentUserException
        }
    }

    companion object {
        fun mapUser(user: FirebaseUser): Account {
            // Any providerId other than the two listed, for example "password", maps to
            // AuthProvider.Firebase.
            val provider =
                when (user.providerId) {
                    "google.com" -> AuthProvider.Google
                    "apple.com" -> AuthProvider.Apple
                    else -> AuthProvider.Firebase
                }

            return Account(
                user.uid,
                provider,
                user.email,
                SyncTokenLoader(user)
            )
        }
    }
}
