/*
 * Builds the rows for the account settings page: an account header with email, id and sign-out
 * rows, an options header with one toggle set from the account's claims, and a devices header
 * followed by one row per synced device, with an icon chosen by platform.
 */
package app.settings.actions

import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.settings.MyAccountPage
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import app.data.Account
import app.settings.actions.SignOutRow as SignOutAction
import app.settings.actions.AccountClaims as Claims

internal suspend fun MyAccountPage.buildAccountItems(account: Account?, user: SyncEntities.User?): List<Any> {
    // With no account the page gets no rows at all, not even headers.
    if (account == null) return emptyList()
    val items = mutableListOf<Any>()
    //details
    items += HeaderItem(getString(R.string.my_nextv_account))
    // A null email still produces a row, showing placeholder text.
    items += ActionItem(account.email ?: "Email hidden", {}, false, null, 10)
    items += ActionItem("ID: ${account.id}", {}, false, null, 10)
    items += ActionItem(getString(R.string.sign_out), SignOutAction(this, 27), false, null, 10)
    //options
    items += HeaderItem("Options")
    val claims = account.claims()
    // The toggle starts on only when the account's claims include the cloud member claim.
    items += ToggleItem("Acme Cloud", CloudToggle(this), claims.contains(Claims.CLOUD_MEMBER))
    //devices
    items += HeaderItem("Devices")
    // A null user or device list leaves the Devices header with nothing under it; the Unknown
    // platform row gets no icon.
    user?.devices?.forEach {
        items += ActionItem(it.name, {}, false, when (it.platform) {
            SyncEntities.Platform.Android -> R.drawable.ic_android
            SyncEntities.Platform.AndroidTv -> R.drawable.ic_tv
            SyncEntities.Platform.Ios -> R.drawable.apple_logo_black
            SyncEntities.Platform.MacOs -> R.drawable.apple_logo_black
            SyncEntities.Platform.Windows -> R.drawable.ic_windows
            SyncEntities.Platform.Unknown -> null
        }, 10)
    }
    return items
}
