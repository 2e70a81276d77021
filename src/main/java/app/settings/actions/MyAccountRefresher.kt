/*
 * Refreshes the account for the My Account settings page and publishes the outcome to the page's
 * observable state. It marks the page as loading and resolves the account repository from the DI
 * container. It refreshes the repository, forced if requested, then fetches the user.
 */
package app.settings.actions

import app.data.AccountRepository
import app.sync2.AccountLoader
import di.InjectionHolder
import fr.selleren.atv.scenes.settings.MyAccountPage
import fr.selleren.atv.scenes.settings.`MyAccountPage$doOnResume$2$data$1$2$1$invokeSuspend$$inlined$eagerInject$default$1`
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import injector.DirectInjection
import kotlinx.coroutines.CoroutineScope

internal class MyAccountRefresher(
    private val page: MyAccountPage,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Set first so the page shows loading while the suspending refresh and fetch run.
        page.isLoading.setValue(true)
        val injection = InjectionHolder.injection
        val container = DirectInjection.direct(injection)
        // Resolve the account repository from the DI container by its generic type token.
        val accountRepo = container.instanceOf(
            org.kodein.type.c_2(
                org.kodein.type.p_2.d(`MyAccountPage$doOnResume$2$data$1$2$1$invokeSuspend$$inlined$eagerInject$default$1`().a),
                AccountRepository::class.java,
            ),
            null,
        ) as AccountRepository

        // The same repository instance serves as the loader for both the refresh and the user
        // fetch.
        val loader = accountRepo as AccountLoader
        // A failed refresh or user fetch leaves no user.
        val user: SyncEntities.User? = loader.refresh(forceRefresh)
            .mapCatching { loader.fetchUser().getOrThrow() }
            .getOrNull()
        // Null here means either the refresh or the fetch failed, since getOrNull drops both
        // failures.
        page.loadingState.setValue(user)
        page.isLoading.setValue(false)
        // Written on every completion, success or failure, after isLoading is cleared.
        page.errorState.setValue(java.time.Instant.now())
    }
}
