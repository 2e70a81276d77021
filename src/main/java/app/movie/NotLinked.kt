package app.movie

/** A playlist account not tied to a cloud-sync user. */
object NotLinked : AccountLink
