/*
 * Turns single-argument purchases SDK callbacks into one resumption of a continuation, with kind
 * choosing how the argument is read. Kinds 0 to 4 each map to one callback, and any other kind is
 * treated as a restore success. The paths resume differently: some with a Result, some with the
 * raw value, some with an exception.
 */
package app.access

import app.data.PurchaseStatus
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PurchasesResultHandler(
    private val kind: Int,
    private val continuation: Continuation<Any?>
) : Function1<Any, Any> {
    override fun invoke(P1: Any) {
        // For example, kind 3 given an Offerings resumes with that Offerings object itself. Kind 4
        // given an error instead throws at the caller's suspension point.
        when (kind) {
            0 -> onCustomerInfoError(P1 as PurchasesError)
            1 -> onCustomerInfo(P1 as CustomerInfo)
            2 -> onRestoreError(P1 as PurchasesError)
            3 -> onOfferingsSuccess(P1 as Offerings)
            4 -> onOfferingsError(P1 as PurchasesError)
            else -> onRestoreSuccess(P1 as CustomerInfo)
        }
    }

    private inline fun onCustomerInfo(customerInfo: CustomerInfo) {
        when (kind) {
            1 -> continuation.resume(Result.success(customerInfo))
            else -> continuation.resume(PurchaseStatus.Success)
        }
    }

    private inline fun onCustomerInfoError(error: PurchasesError) {
        // This error comes back as a Result.failure value rather than being thrown, unlike the
        // restore and offerings error paths.
        continuation.resume(Result.failure<CustomerInfo>(Exception(error.message)))
    }

    private inline fun onOfferingsSuccess(offerings: Offerings) {
        continuation.resume(offerings)
    }

    private inline fun onOfferingsError(error: PurchasesError) {
        continuation.resumeWithException(
            Exception(error.code.description)
        )
    }

    private inline fun onRestoreSuccess(info: CustomerInfo) {
        continuation.resume(PurchaseStatus.Success)
    }

    private inline fun onRestoreError(error: PurchasesError) {
        continuation.resumeWithException(
            Exception("Error: ${error.code.description}")
        )
    }
}
