package app.settings.actions

import app.access.AuthStore
import app.data.FreePremium
import app.data.Product
import com.zalsavia.ipflix.R
import app.tv.toast.TvToast
import app.overlay.showToast
import kotlinx.coroutines.CoroutineScope
import ui.postResult
import ui.withMainContext

class PremiumCheckAction(
    val owner: NexTvPlusPage,
    val product: Product,
    val loader: Lazy<AuthStore>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        owner.isLoading.value = true
        val authStore = loader.value
        val requireActivity = owner.requireActivity()
        val result = authStore.check(requireActivity, product)
        result.exceptionOrNull()?.let { postResult(PurchaseErrorReporter(owner, it, 1)) }
        result.onSuccess {
            if (it != FreePremium) {
                val title = owner.getString(R.string.information)
                val message = owner.getString(R.string.you_are_premium)
                showToast { TvToast(R.drawable.ic_heart, title, message) }
                withMainContext(ReloadState(owner))
            }
        }
        owner.isLoading.value = false
    }
}
