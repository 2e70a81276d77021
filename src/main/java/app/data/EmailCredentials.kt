package app.data

/** An e-mail and password sign-in. */
data class EmailCredentials(val email: String, val password: String)
