package app.settings.actions

import androidx.lifecycle.lifecycleScope
import app.access.PremiumResolverImpl
import app.data.Displayable
import app.data.FreePremium
import app.data.NotPremium
import app.data.PremiumReason
import app.data.Product
import app.data.SubscriptionProduct
import app.di.eagerInject
import com.zalsavia.ipflix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The premium page: the premium status of this device (backend status, then the store's
 * entitlements, then the cached value), the products on sale (Google Play installs only), each
 * bought by a click, and the restore of earlier purchases. The status decides nothing here: the
 * premium checks of playback stay with PremiumChecker.
 */
class PurchasesFragment : BaseGridPage() {

    /** The same flag as [isLoading], under the name the purchase jobs use. */
    val loading get() = isLoading

    private val purchases: PremiumResolverImpl
        get() = eagerInject<Displayable>() as PremiumResolverImpl

    override suspend fun fetchItems(): List<OptionEntry> {
        val items = ArrayList<OptionEntry>()
        val status = purchases.getPurchaseStatus().getOrNull()
        items.add(OptionHeader(getString(R.string.information)))
        items.add(
            OptionDescription(
                when {
                    status == FreePremium.INSTANCE -> getString(R.string.you_are_premium)
                    status is NotPremium && status.reason == PremiumReason.DeviceNotAllowed -> "Premium is not allowed on this device"
                    status is NotPremium -> "No purchase"
                    else -> "Premium status unavailable"
                }
            )
        )
        if (status != FreePremium.INSTANCE) {
            purchases.getPurchasable().onSuccess { products ->
                for (product in products) {
                    items.add(
                        OptionItem(
                            product.name,
                            describe(product),
                            { buy(product) },
                            NoOpAction,
                            false,
                            null,
                        )
                    )
                }
            }.onFailure { error ->
                items.add(OptionDescription(error.message.orEmpty()))
            }
        }
        items.add(OptionItem("Restore purchases", null, { restore() }, NoOpAction, false, null))
        return items
    }

    private fun describe(product: Product): String =
        if (product is SubscriptionProduct) {
            "${product.price} / ${product.period}"
        } else {
            product.price
        }

    /** Buys [product] in the store ([PremiumCheckAction]); a failure is shown, a success reloads the status. */
    private fun buy(product: Product) {
        lifecycleScope.launch(Dispatchers.Default, block = PremiumCheckAction(this, product, lazy { purchases }))
    }

    /** Restores the store purchases of this account ([RestorePurchasesCoroutine]). */
    private fun restore() {
        lifecycleScope.launch(Dispatchers.Default, block = RestorePurchasesCoroutine(this, lazy { purchases }))
    }
}
