/*
 * Adapts the two purchase callbacks into one two-argument function that resumes a suspended
 * caller. With kind 0, the arguments are read as an error plus a user-cancelled flag. With any
 * other kind, they are read as a transaction plus customer info. Arguments that don't match the
 * chosen kind fail the cast.
 */
package app.access

import app.data.PurchaseStatus
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PurchaseResultCallback(
    private val kind: Int,
    private val continuation: Continuation<Any?>
) : Function2<Any, Any, Any> {
    override fun invoke(P1: Any, P2: Any) {
        when (kind) {
            0 -> onPurchaseWithError(P1 as PurchasesError,  P2 as Boolean)
            else -> onPurchaseCompleted(P1 as StoreTransaction, P2 as CustomerInfo)
        }
    }

    private fun onPurchaseWithError(
        error: PurchasesError,
        userCancelled: Boolean
    ) {
        // A cancellation resumes with a success carrying Cancelled, so callers can tell it apart
        // from a real failure only by the status.
        if (userCancelled) {
            continuation.resume(Result.success(PurchaseStatus.Cancelled))
        } else {
            continuation.resume(
                Result.failure<PurchaseStatus>(
                    Exception("Purchase failed: ${error.code.description}")
                )
            )
        }
    }

    private fun onPurchaseCompleted(
        purchase: StoreTransaction,
        customerInfo: CustomerInfo
    ) {
        continuation.resume(Result.success(PurchaseStatus.Success))
    }
}
