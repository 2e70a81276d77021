package app.data

/** Nobody is signed in. */
object NoCurrentUserException : Exception("No user is signed in")
