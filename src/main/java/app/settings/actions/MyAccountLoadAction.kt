package app.settings.actions

import app.data.AccountRepository
import app.data.AccountState
import app.di.eagerInject
import fr.selleren.atv.scenes.settings.MyAccountPage

internal class MyAccountLoadAction(
    private val page: MyAccountPage,
    ) : suspend (AccountState) -> Unit {
    // The emitted state only triggers a reload; its value is not used
    override suspend fun invoke(state: AccountState) {
        page.loadingState.value = eagerInject<AccountRepository>().loadAccount().getOrNull()
    }
}
