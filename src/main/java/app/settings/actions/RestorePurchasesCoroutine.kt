/*
 * Restores purchases off the UI thread while the fragment's loading flag is raised. A failure is
 * shown as a toast (PurchaseErrorReporter), and success shows a confirmation toast and reloads the
 * page.
 */
package app.settings.actions

import com.zalsavia.ipflix.R
import kotlinx.coroutines.CoroutineScope
import app.access.PremiumResolverImpl as PurchaseRepository
import app.tv.toast.TvToast
import app.overlay.showToast
import app.ui.postResult

class RestorePurchasesCoroutine(
    private val owner: PurchasesFragment,
    private val repositoryLazy: Lazy<PurchaseRepository>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.loading.value = true
        val result = repositoryLazy.value.restorePurchases()
        val error = result.exceptionOrNull()
        if (error != null) {
            postResult(PurchaseErrorReporter(owner, error, 0))
        }
        if (result.isSuccess) {
            val title = owner.getString(R.string.information)
            showToast { TvToast(R.drawable.ic_check, title, "Purchases restored") }
            owner.reload()
        }
        // The flag is reset on both paths, since neither branch returns early.
        owner.loading.value = false
    }
}
