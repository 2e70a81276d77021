package app.data

/** The cloud account of the signed-in user. */
interface AccountRepository {
    /** The signed-in account; a failure when nobody is signed in. */
    suspend fun getAccount(): Result<Account>
}
