/*
 * Force-refreshes the signed-in Firebase user's ID token and offers the sync service unless the
 * token's sync_enabled claim reads "false". When no user is signed in or the refresh fails, an
 * empty list is returned.
 */
package app.access

import app.auth.ClaimsProvider
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await

class SyncTokenLoader(private val user: FirebaseUser) : ClaimsProvider {
    override suspend operator fun invoke(): List<ServiceType> {
        val result = runCatching {
            (Firebase.auth.currentUser
                ?.getIdToken(true)
                ?.await())!!
        }.getOrElse { return emptyList() }

        val list = mutableListOf<ServiceType>()
        // Sync is offered unless the token claim explicitly disables it
        val hasFlag = result.claims.containsKey("sync_enabled") &&
                result.claims["sync_enabled"]?.toString() == "false"
        if (!hasFlag) list.add(ServiceType.Sync)

        return list
    }
}
