/*
 * Buys a product through the premium resolver while the purchase page shows its loading state. A
 * failure is reported, and a success is confirmed before the user is told and the page reloads.
 */
package app.settings.actions

import app.access.PremiumResolverImpl as AuthStore
import app.data.FreePremium
import app.data.Product
import com.zalsavia.ipflix.R
import app.tv.toast.TvToast
import app.overlay.showToast
import kotlinx.coroutines.CoroutineScope
import app.ui.postResult

class PremiumCheckAction(
    val owner: PurchasesFragment,
    val product: Product,
    val loader: Lazy<AuthStore>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        owner.isLoading.value = true
        val authStore = loader.value
        val requireActivity = owner.requireActivity()
        val result = authStore.purchaseProduct(requireActivity, product)
        result.exceptionOrNull()?.let { postResult(PurchaseErrorReporter(owner, it, 1)) }
        result.onSuccess {
            // A successful purchase is not enough on its own: the toast and reload happen only if
            // the status read afterwards is FreePremium.
            if (authStore.getPurchaseStatus().getOrNull() == FreePremium.INSTANCE) {
                val title = owner.getString(R.string.information)
                val message = owner.getString(R.string.you_are_premium)
                showToast { TvToast(R.drawable.ic_heart, title, message) }
                owner.reload()
            }
        }
        owner.isLoading.value = false
    }
}
