package app.data

/*
 * The OneStream access token of an account, sent as the value of the "Authorization" header. No
 * code in the tree obtains it yet: an implementation is bound in DI.
 */
interface AccessTokenSource {
    suspend fun getAccessToken(credentials: OneStreamCredentials): AccessToken
}

/** An access token; [value] is the text of the Authorization header. */
class AccessToken(val value: String)
