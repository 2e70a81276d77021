package app.settings.actions

import app.sync2.ToggleCloudSyncEnabled
import app.access.ServiceType
import app.data.Account
import com.google.firebase.auth.FirebaseAuth
import fr.selleren.atv.scenes.settings.MyAccountPage

/*
 * The names the My account rows (AccountItemsLoader) use: the account's id and claims, the
 * sign-out row and the Cloud toggle.
 */

/** The account's id (its Firebase uid). */
val Account.id: String get() = uid

/** The services the account's ID-token claims offer it. */
@Suppress("UNCHECKED_CAST")
suspend fun Account.claims(): List<ServiceType> = (claims as suspend () -> List<ServiceType>).invoke()

/** The claims the My account page looks for. */
object AccountClaims {
    /** The account may use the cloud sync. */
    val CLOUD_MEMBER: ServiceType = ServiceType.Sync
}

/** Signs the user out of the cloud account, then shows the page again. */
class SignOutRow(
    private val page: MyAccountPage,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        page.launchAction {
            FirebaseAuth.getInstance().signOut()
            page.refresh()
        }
    }
}

/**
 * The Cloud toggle: turns the cloud sync on or off for the account (app.sync2.ToggleCloudSyncEnabled),
 * then shows the page again with the account's claims read back.
 */
class CloudToggle(private val page: MyAccountPage) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        page.launchAction {
            ToggleCloudSyncEnabled(page.syncRepository).toggle(enabled)
            page.refresh()
        }
    }
}

/** Shows each list of rows of the account page (MyAccountListLoader hands it to MyAccountListUpdate). */
@Suppress("UNCHECKED_CAST")
fun ShowAccountInfo(page: MyAccountPage): suspend (Any?) -> Unit = MyAccountListLoader(page, null) as suspend (Any?) -> Unit

/** Reads the signed-in account again (MyAccountLoadAction). */
suspend fun app.data.AccountRepository.loadAccount(): Result<Account> = getAccount()

/** Collects the flow with [action], a suspend function object (MyAccountCollectAction hands it MyAccountLoadAction). */
suspend fun <T> kotlinx.coroutines.flow.Flow<T>.collect(action: suspend (T) -> Unit) =
    collect(kotlinx.coroutines.flow.FlowCollector { value -> action(value) })
