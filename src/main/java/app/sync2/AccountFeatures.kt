package app.sync2

import app.access.ServiceType
import app.auth.ClaimsProvider
import app.data.Account
import app.data.AccountRepository

/*
 * The signed-in account as ToggleCloudSyncEnabled reads it back after a toggle: the account
 * source of the sync repository, the current account, and the services its claims offer.
 */

/** The source of the signed-in account. */
val SyncRepository.accountProvider: AccountRepository
    get() = accountRepository.value

/** The signed-in account; a failure when nobody is signed in. */
suspend fun AccountRepository.currentAccount(): Result<Account> = getAccount()

/** The cloud services the account's ID-token claims offer. */
@Suppress("UNCHECKED_CAST")
suspend fun Account.features(): List<ServiceType> = (claims as ClaimsProvider).invoke()
