/*
 * The premium gate of playback (PlayerController on TV clips playback to the free preview when
 * check() fails). check() succeeds only when the premium resolver reports FreePremium: the backend
 * status first, then the store entitlements, then the last cached state.
 */
package app.access

import app.data.Displayable
import app.data.FreePremium.INSTANCE as FreePremium
import app.data.NotPremium
import app.data.PremiumReason
import app.di.InjectionHolder as InjectionManager
import org.kodein.di.direct
import org.kodein.di.instance

class PremiumChecker {

    /** The premium resolver, bound in the container as Displayable. */
    private val resolver: PremiumResolverImpl =
        InjectionManager.injection.direct.instance<Displayable>() as PremiumResolverImpl

    /** Success only with premium; otherwise a failure holding the NotPremium state or the error. */
    suspend fun check(): Result<Unit> {
        return resolver.getPurchaseStatus().mapCatching { state ->
            if (state != FreePremium) {
                throw NotPremiumException(state as? NotPremium ?: NotPremium(PremiumReason.NoPurchase))
            }
        }
    }

    /** The same check, under the name CheckPremiumContinuation uses. */
    suspend fun checkPremium(): Result<Unit> = check()
}

/** The user has no premium access, for [state]'s reason. */
class NotPremiumException(val state: NotPremium) : Exception("Not premium: ${state.reason}")
