/*
 * Sets up the purchases SDK for the signed-in user, then starts a background sync. configure reads
 * the current account and context from authStore and builds the configuration. It calls
 * Purchases.configure, and only after that launches SyncRepository.sync on the given scope,
 * without waiting for the sync to finish.
 */
package app.access

import app.data.Account
import app.data.DistributionChannel
import app.data.QualityProfile
import app.di.InjectionHolder as InjectionManager
import app.sync2.SyncRepository
import app.sync2.sync
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance

class PurchasesConfigurator(
    private val authStore: AuthStore
) {
    suspend fun configure(scope : CoroutineScope) {
        // getOrNull turns a missing user into null, so the SDK is configured with a null app user
        // ID instead of failing.
        val account: Account? = authStore.user.value.currentUser().getOrNull()

        val context = authStore.context.value

        val configurationstr = PurchasesConfiguration.Builder(context,"REVENUECAT_API_KEY")
        configurationstr.apply {
            val configurationManager = InjectionManager.injection.direct
            val buildConfig = configurationManager.instance<QualityProfile>()
            // Observer mode everywhere except on Google installs
            observerMode(buildConfig.installSource != DistributionChannel.Google)

            appUserID(account?.uid)
        }

        Purchases.configure(configurationstr.build())

        scope.launch(Dispatchers.Default) {
            SyncRepository().sync()
        }
    }
}
