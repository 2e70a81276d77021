package fr.selleren.atv.scenes.settings

import androidx.lifecycle.lifecycleScope
import app.data.Account
import app.data.AccountState
import app.settings.actions.MyAccountCollectAction
import app.settings.actions.MyAccountLoadJob
import app.settings.actions.buildAccountItems
import app.sync2.SyncRepository
import app.sync2.getUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.data.AccountRepository as ScreenModel
import app.di.inject
import app.settings.actions.BaseGridPage

/**
 * My account: the signed-in cloud account (e-mail, id, sign out), the Cloud option and the
 * devices synced with the account. While the page is shown, each change of [accountFlow] reads
 * the account again (MyAccountCollectAction, MyAccountLoadAction), and each account read is shown
 * (MyAccountLoadJob, MyAccountListLoader, MyAccountListUpdate).
 */
class MyAccountPage : BaseGridPage() {

    val screenModel: ScreenModel by inject()

    val syncRepository: SyncRepository by inject()

    @JvmField
    var items: List<Any> = emptyList()

    /** Emits when the account is to be read again (on each showing of the page, after a sign-out or a Cloud change). */
    val accountFlow = MutableStateFlow(AccountState())

    /** The account as last read (MyAccountLoadAction); null when nobody is signed in. */
    val loadingState = MutableStateFlow<Account?>(null)

    /** The rows of the account last read, with the devices of its cloud user. */
    val modelFlow: Flow<List<Any>> = loadingState.map { account ->
        val user = if (account == null) null else syncRepository.getUser().getOrNull()
        buildAccountItems(account, user)
    }

    override suspend fun doOnResume(scope: CoroutineScope) {
        super.doOnResume(scope)
        scope.launch(Dispatchers.Default, block = MyAccountCollectAction(this))
        scope.launch(Dispatchers.Default, block = MyAccountLoadJob(modelFlow, this))
    }

    /** Reads the account again, then shows the rows. */
    override suspend fun refresh() {
        accountFlow.value = AccountState()
    }

    /** Runs [update] (a suspend job of no argument that changes the page's state) on the main thread, then shows the rows. */
    fun updateState(update: Function1<*, *>) {
        lifecycleScope.launch(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            (update as suspend () -> Unit).invoke()
            reload()
        }
    }

    override suspend fun getItems(): List<Any> = items
}
