package fr.selleren.atv.scenes.settings

import app.settings.actions.buildAccountItems
import app.sync2.SyncRepository
import app.sync2.getUser
import kotlinx.coroutines.CoroutineScope
import app.data.AccountRepository as ScreenModel
import app.di.inject
import app.settings.actions.BaseGridPage

/**
 * My account (J02): the signed-in cloud account (e-mail, id, sign out), the Cloud option and the
 * devices synced with the account. Built again each time the page is shown.
 */
class MyAccountPage : BaseGridPage() {

    val screenModel: ScreenModel by inject()

    val syncRepository: SyncRepository by inject()

    var items: List<Any> = emptyList()

    override suspend fun invalidate(scope: CoroutineScope) {
        super.invalidate(scope)
        refresh()
    }

    /** Reads the account and its cloud user again, then shows the rows. */
    override suspend fun refresh() {
        val account = screenModel.getAccount().getOrNull()
        val user = if (account == null) null else syncRepository.getUser().getOrNull()
        items = buildAccountItems(account, user)
        reload()
    }

    override suspend fun getItems(): List<Any> = items
}
