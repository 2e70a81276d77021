/*
 * Wraps the RevenueCat purchase SDK and the authResolver's account status to list store products,
 * buy and restore them, and decide whether the user has premium access. Callback-style SDK calls
 * become suspending calls through suspendCoroutine and are reported as Result values. Premium
 * status is taken first from the account status, then from store entitlements, then from the last
 * cached state. A status fetch started at construction primes that cache. HTTP fetching is passed
 * unchanged to an injected Fetcher.
 */
package app.access

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import com.revenuecat.purchases.models.Period
import app.data.AppInfo
import app.access.AuthStore as AuthResolver
import app.data.Displayable
import app.data.DistributionChannel
import app.data.FreePremium.INSTANCE as FreePremium
import app.data.NotPremium
import app.data.OneTimeProduct
import app.data.PeriodUnit
import app.data.PremiumReason
import app.data.PremiumState
import app.data.Product
import app.data.PurchaseRestoreResult
import app.data.SubscriptionPeriod
import app.data.SubscriptionProduct
import app.di.InjectionHolder
import app.access.PremiumEntities.AuthorizationStatus
import app.access.PremiumEntities.UserStatus
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import io.ktor.client.request.HttpRequestBuilder as HttpRequest
import org.kodein.di.direct
import org.kodein.di.instance
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PremiumResolverImpl : Displayable, Fetcher {

    /**
     * Resolved eagerly at construction, while the fields below are resolved lazily on first use
     * through property delegation.
     */
    private val delegate: Fetcher = InjectionHolder.injection.direct.instance()

    private val client: HttpClient by InjectionHolder.injection.instance()

    private val context: Context by InjectionHolder.injection.instance()

    private val authResolver: AuthResolver by InjectionHolder.injection.instance()

    /**
     * Written only when a status lookup succeeds, and read both to short-circuit FreePremium and
     * as the last-resort fallback.
     */
    private var cachedStatus: PremiumState? = null

    init {
        // Fire-and-forget lookup whose only lasting effect is filling cachedStatus; its Result is
        // discarded.
        GlobalScope.launch(Dispatchers.Default) { getPurchaseStatus() }
    }

    /**
     * SDK errors resume with an exception, so callers wrap this in runCatching to get a Result.
     */
    private suspend fun fetchOfferings(): Offerings = suspendCoroutine { k ->
        Purchases.sharedInstance.getOfferingsWith(
            onError = { k.resumeWithException(Exception(it.message)) },
            onSuccess = { k.resume(it) })
    }

    suspend fun purchaseProduct(
        activity: FragmentActivity,
        product: Product
    ): Result<Unit> {
        // A failed offerings fetch, a null current offering or a failed package lookup all
        // collapse to null here, which becomes the "Product not found" failure.
        val pkg = runCatching { fetchOfferings() }
            .mapCatching { it.current!! }
            .mapCatching { it.get(product.sku) }
            .getOrNull()
            ?: return Result.failure(Exception("Product not found"))
        val params = PurchaseParams.Builder(activity, pkg).build()
        // Unlike fetchOfferings, purchase errors resume with a failure Result instead of throwing.
        return suspendCoroutine<Result<Unit>> { k ->
            Purchases.sharedInstance.purchaseWith(params,
                onError = { error, _ -> k.resume(Result.failure(Exception(error.message))) },
                onSuccess = { _, _ -> k.resume(Result.success(Unit)) })
        }
    }

    suspend fun fetchCustomerInfo(): Result<CustomerInfo> = suspendCoroutine { k ->
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { k.resume(Result.failure(Exception(it.message))) },
            onSuccess = { k.resume(Result.success(it)) })
    }

    suspend fun getPurchasable(): Result<List<Product>> {
        val info: AppInfo by InjectionHolder.injection.instance()
        // Stops before contacting the store for any install source other than Google.
        if (info.installSource != DistributionChannel.Google) return Result.failure(Exception("App version is not compatible with Google Play store"))
        return runCatching { fetchOfferings() }
            .mapCatching { it.current!!.availablePackages }
            .mapCatching { packages ->
                packages.map { pack ->
                    val sku = pack.identifier
                    // For example, "Premium (Sample Media App)" becomes "Premium".
                    val name = pack.product.title.removeSuffix("(Sample Media App)").trim()
                    val price = pack.product.price.formatted
                    // Only LIFETIME packages are one-time; every other type is a subscription and
                    // needs a period, and a null period throws, failing the whole list through
                    // mapCatching.
                    when (pack.packageType) {
                        PackageType.LIFETIME -> {
                            OneTimeProduct(sku, name, price)
                        }

                        else -> {
                            // A period of value 1 with unit MONTH becomes SubscriptionPeriod(1,
                            // PeriodUnit.Month); units not matched below fall back to Day.
                            val range = SubscriptionPeriod(
                                pack.product.period!!.value,
                                when (pack.product.period?.unit) {
                                    Period.Unit.WEEK -> PeriodUnit.Week
                                    Period.Unit.MONTH -> PeriodUnit.Month
                                    Period.Unit.DAY -> PeriodUnit.Day
                                    Period.Unit.YEAR -> PeriodUnit.Year
                                    else -> PeriodUnit.Day
                                }
                            )
                            SubscriptionProduct(sku, name, range, price)
                        }
                    }
                }
            }
    }

    suspend fun getPurchaseStatus(): Result<PremiumState> {
        // Only FreePremium is trusted from the cache; a cached NotPremium is always looked up
        // again.
        if (cachedStatus == FreePremium) return Result.success(FreePremium)
        return authResolver.fetchStatus()
            .mapCatching<PremiumState, UserStatus> { status ->
                when (status.authorization) {
                    AuthorizationStatus.DeviceAuthorized -> FreePremium
                    AuthorizationStatus.DeviceNotAuthorized -> NotPremium(PremiumReason.DeviceNotAllowed)
                    AuthorizationStatus.NotAuthorized -> NotPremium(PremiumReason.NoPurchase)
                }
            }
            // Falls back to the store entitlements when the account status can't be resolved
            .recoverCatching {
                // Any entitlement at all counts as premium; getOrThrow lets a store failure reach
                // the cached-state fallback below.
                fetchCustomerInfo().mapCatching<PremiumState, CustomerInfo> { customerInfo ->
                    if (customerInfo.entitlements.all.isEmpty()) {
                        NotPremium(PremiumReason.NoPurchase)
                    } else FreePremium
                }.getOrThrow()
            }
            .onSuccess { cachedStatus = it }
            .recoverCatching { cachedStatus!! }
    }

    /**
     * Restore errors resume with an exception inside suspendCoroutine, which runCatching turns
     * into a failure Result.
     */
    suspend fun restorePurchases(): Result<PurchaseRestoreResult> = runCatching {
        suspendCoroutine<PurchaseRestoreResult> { k ->
            Purchases.sharedInstance.restorePurchasesWith(
                onError = { k.resumeWithException(Exception(it.message)) },
                onSuccess = { k.resume(PurchaseRestoreResult(it)) })
        }
    }

    override suspend fun fetch(request: HttpRequest): Any? =
        delegate.fetch(request)
}
