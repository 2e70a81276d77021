/*
 * Restores purchases off the UI thread while the fragment's loading flag is raised. A failure is
 * handed to RestoreErrorTask on the main thread, and success builds a confirmation toast and runs
 * PurchasesRestoredAction there.
 */
package app.settings.actions

import com.zalsavia.ipflix.R
import kotlinx.coroutines.CoroutineScope
import repository.PurchaseRepository
import app.tv.toast.TvToast
import app.overlay.showToast
import utils.onMain
import utils.runOnMain

class RestorePurchasesCoroutine(
    private val owner: PurchasesFragment,
    private val repositoryLazy: Lazy<PurchaseRepository>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.loading.value = true
        val result = repositoryLazy.value.restorePurchases()
        val error = result.exceptionOrNull()
        if (error != null) {
            runOnMain(RestoreErrorTask(owner, error, 0))
        }
        if (result.isSuccess) {
            val title = owner.getString(R.string.information)
            showToast { TvToast(R.drawable.ic_check, title, "Purchases restored") }
            onMain(PurchasesRestoredAction(owner))
        }
        // The flag is reset on both paths, since neither branch returns early.
        owner.loading.value = false
    }
}
