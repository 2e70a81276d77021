package app.data

/**
 * A change of the signed-in account: the My account page reads the account again on each one
 * (MyAccountCollectAction hands it to MyAccountLoadAction). It carries no value.
 */
class AccountState
